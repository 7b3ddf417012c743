// Stands in for the sliding root navigation library's DrawerLayout adapter (not served): the
// DrawerLayout a toggle drives, whose one drawer is the root layout's menu.
package g8;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

public class a_2 extends DrawerLayout {
    private e8.g_2 adaptee;

    public a_2(Context context) {
        super(context);
    }

    public void setAdaptee(e8.g_2 adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void openDrawer(int gravity, boolean animate) {
        adaptee.a(1f, animate);
    }

    @Override
    public void closeDrawer(int gravity, boolean animate) {
        adaptee.a(0f, animate);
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
