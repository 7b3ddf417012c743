package e8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer wired as HomeActivity wires it: root layout, toolbar toggle over the DrawerLayout adaptee. */
@RunWith(RobolectricTestRunner.class)
public class SlidingDrawerTest {
    private g_2 root;

    @Test
    public void opensByCallToggleAndDragAndClosesOnContentTap() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        Toolbar toolbar = new Toolbar(activity);
        content.addView(toolbar);
        activity.setContentView(content);
        ViewGroup frame = activity.findViewById(android.R.id.content);
        frame.removeAllViews();
        root = new g_2(activity);
        root.setRootTransformation(new f8.a_2(Arrays.asList(new f8.b_2(1, 0.65f), new f8.b_2(0, 8))));
        root.setMaxDragDistance(100);
        root.setRootView(content);
        root.setContentClickableWhenMenuOpened(true);
        g8.a_2 drawer = new g8.a_2(activity);
        drawer.setAdaptee(root);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.syncState();
        View menu = new View(activity);
        g8.b_2 listener = new g8.b_2(toggle, menu);
        root.D.add(listener);
        root.E.add(listener);
        g8.c_2 catcher = new g8.c_2(activity);
        catcher.setMenuHost(root);
        root.addView(menu);
        root.addView(catcher);
        root.addView(content);
        frame.addView(root);
        root.setMenuLocked(false);
        idle();
        assertEquals(View.INVISIBLE, menu.getVisibility());

        root.a(1f, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(0.65f, content.getScaleX(), 0f);
        assertEquals(100f, content.getTranslationX(), 0f);
        assertEquals(8f, content.getElevation(), 0f);
        assertEquals(1f, toggle.getDrawerArrowDrawable().getProgress(), 0f);

        // A tap on the slid-aside content lands on the click catcher above it.
        touch(MotionEvent.ACTION_DOWN, root.getWidth() * 0.9f);
        touch(MotionEvent.ACTION_UP, root.getWidth() * 0.9f);
        idle();
        assertTrue(root.isMenuClosed());
        assertEquals(1f, content.getScaleX(), 0f);
        assertEquals(0f, toggle.getDrawerArrowDrawable().getProgress(), 0f);

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            toolbar.getChildAt(i).performClick();
        }
        idle();
        assertTrue(root.isMenuOpened());

        root.a(0f, false);
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 80);
        touch(MotionEvent.ACTION_UP, 80);
        idle();
        assertTrue(root.isMenuOpened());
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, root.getHeight() / 2f, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
