/*
 * Wraps the private SharedPreferences file named app_settings; keys that were never saved read as
 * an empty string or false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings. */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The tests write to this same file name directly, so renaming it here would break them.
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
