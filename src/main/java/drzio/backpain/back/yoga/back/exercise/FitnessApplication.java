/*
 * Keeps a static handle to the running Application, set in onCreate, and uses it to show ad-load
 * failures as a short toast of the form "where: error".
 */
package drzio.backpain.back.yoga.back.exercise;

import android.app.Application;
import android.widget.Toast;

public class FitnessApplication extends Application {

    private static FitnessApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static FitnessApplication getInstance() {
        return instance;
    }

    public static void AdfailToast(String where, String error) {
        Toast.makeText(instance, where + ": " + error, Toast.LENGTH_SHORT).show();
    }
}
