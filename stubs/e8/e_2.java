// Stands in for the sliding root navigation library's builder (not served): the options read when
// the content is wrapped in the sliding drawer.
package e8;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    /** The activity; b its content frame; c the menu view, else d its layout. */
    public final Activity a;
    public ViewGroup b;
    public View c;
    public int d;
    /** Transformations of the content; f drag listeners, g open/close listeners. */
    public final List<f8.c_2> e = new ArrayList<>();
    public final List<g8.b_2> f = new ArrayList<>();
    public final List<g8.b_2> g = new ArrayList<>();
    /** How far the content slides (px); i the toggle's toolbar; j the menu's side. */
    public int h;
    public Toolbar i;
    public int j = Gravity.LEFT;
    /** k opens the menu at start, l lets a tap on the content close it; m the saved state. */
    public boolean k;
    public boolean l;
    public Bundle m;

    public e_2(Activity activity) {
        a = activity;
        h = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}
