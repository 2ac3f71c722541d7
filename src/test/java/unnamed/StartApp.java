/*
 * Shared launcher for the Robolectric tests. launch() takes Appstart_Activity through its
 * lifecycle and polls until the row images are in, and list() pulls the RecyclerView out of the
 * content view. ExerciseAdapterTest builds every test on these two helpers, while the test here
 * draws the settled window into a bitmap.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import drzio.backpain.back.yoga.back.exercise.Activity.Appstart_Activity;
import drzio.backpain.back.yoga.back.exercise.R;

import java.io.FileOutputStream;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start, not a test: launches the app under Robolectric and writes its screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Launches Appstart_Activity and runs the main looper until the images in its list show. */
    static Appstart_Activity launch() {
        Appstart_Activity activity = Robolectric.buildActivity(Appstart_Activity.class).setup().get();
        RecyclerView list = list(activity);
        // Polls for up to 200 rounds of about 20 ms each, roughly 4 s in all. It stops once at
        // least one row is counted and every visible row counts: a row without exceimage, such as
        // a header, counts at once, and an exercise row only once its drawable is set. An empty
        // list runs all 200 rounds, and rows that never settle still return after the last round.
        for (int i = 0, shown = 0; i < 200 && (shown == 0 || shown < list.getChildCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A real sleep gives work off the main looper time to post its results before the next
            // idle, since idle alone runs only work that is already queued.
            LockSupport.parkNanos(20_000_000);
            shown = 0;
            for (int c = 0; c < list.getChildCount(); c++) {
                ImageView image = list.getChildAt(c).findViewById(R.id.exceimage);
                shown += image == null || image.getDrawable() != null ? 1 : 0;
            }
        }
        return activity;
    }

    static RecyclerView list(Appstart_Activity activity) {
        // Works only because Appstart_Activity sets the bare RecyclerView as its content view.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void start() throws Exception {
        View screen = launch().getWindow().getDecorView();
        // A window that was never laid out would have width or height 0, and createBitmap would
        // then throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
