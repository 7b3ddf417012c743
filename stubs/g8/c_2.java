// Stands in for the sliding root navigation library's click catcher (not served): laid over the
// slid-aside content, a tap on it closes the menu.
package g8;

import android.content.Context;
import android.view.View;

public class c_2 extends View {

    public c_2(Context context) {
        super(context);
    }

    public void setMenuHost(e8.g_2 host) {
        setOnClickListener(v -> host.a(0f, true));
    }
}
