// Stands in for the sliding root navigation library's DrawerLayout adapter (not served): the
// DrawerLayout a toggle drives, whose one drawer is the root layout's menu.
package slidingrootnav.util;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import slidingrootnav.SlidingRootNavLayout;

public class ActionBarToggleAdapter extends DrawerLayout {
    private SlidingRootNavLayout adaptee;

    public ActionBarToggleAdapter(Context context) {
        super(context);
    }

    public void setAdaptee(SlidingRootNavLayout adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void openDrawer(int gravity, boolean animate) {
        adaptee.moveMenuTo(1f, animate);
    }

    @Override
    public void closeDrawer(int gravity, boolean animate) {
        adaptee.moveMenuTo(0f, animate);
    }

    @Override
    public boolean isDrawerOpen(int gravity) {
        return adaptee.isMenuOpened();
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        return !adaptee.isMenuClosed();
    }
}
