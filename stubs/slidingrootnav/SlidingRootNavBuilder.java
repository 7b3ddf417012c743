// Stands in for the sliding root navigation library's builder (not served): the options read when
// the content is wrapped in the sliding drawer.
package slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import slidingrootnav.transform.RootTransformation;
import slidingrootnav.util.DrawerListenerAdapter;

public class SlidingRootNavBuilder {
    /** The activity, its content frame, the menu view, else the menu's layout. */
    public final Activity activity;
    public ViewGroup contentFrame;
    public View menuView;
    public int menuLayoutRes;
    /** Transformations of the content; drag listeners, open/close listeners. */
    public final List<RootTransformation> transformations = new ArrayList<>();
    public final List<DrawerListenerAdapter> dragListeners = new ArrayList<>();
    public final List<DrawerListenerAdapter> dragStateListeners = new ArrayList<>();
    /** How far the content slides (px); the toggle's toolbar; the menu's side. */
    public int dragDistance;
    public Toolbar toolbar;
    public int gravity = Gravity.LEFT;
    /** Whether the menu opens at start, whether a tap on the content closes it; the saved state. */
    public boolean isMenuOpened;
    public boolean isContentClickableWhenMenuOpened;
    public Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
        dragDistance = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}
