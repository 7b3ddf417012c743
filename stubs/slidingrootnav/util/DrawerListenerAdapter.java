// Stands in for the sliding root navigation library's DrawerLayout listener adapter (not served).
package slidingrootnav.util;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** Tells a DrawerLayout listener (the toolbar's toggle) of the root layout's drag and open/close. */
public class DrawerListenerAdapter {
    private final DrawerLayout.DrawerListener listener;
    private final View menu;

    public DrawerListenerAdapter(DrawerLayout.DrawerListener listener, View menu) {
        this.listener = listener;
        this.menu = menu;
    }

    public void onDrag(float progress) {
        listener.onDrawerSlide(menu, progress);
    }

    public void onDragStart() {
        listener.onDrawerStateChanged(DrawerLayout.STATE_DRAGGING);
    }

    public void onDragEnd(boolean opened) {
        if (opened) {
            listener.onDrawerOpened(menu);
        } else {
            listener.onDrawerClosed(menu);
        }
        listener.onDrawerStateChanged(DrawerLayout.STATE_IDLE);
    }
}
