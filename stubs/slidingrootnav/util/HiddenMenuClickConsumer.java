// Stands in for the sliding root navigation library's click catcher (not served): laid over the
// slid-aside content, a tap on it closes the menu.
package slidingrootnav.util;

import android.content.Context;
import android.view.View;

import slidingrootnav.SlidingRootNavLayout;

public class HiddenMenuClickConsumer extends View {

    public HiddenMenuClickConsumer(Context context) {
        super(context);
    }

    public void setMenuHost(SlidingRootNavLayout host) {
        setOnClickListener(v -> host.moveMenuTo(0f, true));
    }
}
