/*
 * Runs the app's launcher activity and follows its chain of started activities until none is left.
 * On each pass it builds and sets up the activity named by the current intent, then runs the main
 * looper's queued and delayed work for up to ten simulated seconds. It then takes the next started
 * intent that names a component class. The activity from the last pass is drawn into a bitmap and
 * written as a PNG, so the image shows the screen the app settled on.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the manifest's launcher activity inside App, follows the activities
 * it opens until the app settles, then saves what the screen shows to target/screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The class comes from the intent's component, so only explicit intents can be built
            // here. The inner loop below ensures that each intent reaching this line has a
            // component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Ten seconds of simulated time let posted and delayed work run, such as a splash
            // screen's timer that starts the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Intents without a component, such as implicit ones, are dropped. When none is left,
            // intent is null and the outer loop ends.
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view as laid out by setup(), so the image matches the
        // activity's window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + activity.getClass().getName() + " (saved " + png.getAbsolutePath() + ")");
    }
}
