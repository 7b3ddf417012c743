/*
 * Holds the exit dialog's views, each stored as given by the constructor: the root and content
 * layouts, the cancel and exit buttons, and l1.
 */
package dialogbinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

/** The views of dialog_exit. */
public final class ExitDialogBinding {
    public final LinearLayout root;
    public final LinearLayout content;
    public final AppCompatButton cancel;
    public final AppCompatButton exit;
    public final RelativeLayout l1;

    public ExitDialogBinding(LinearLayout root, LinearLayout content, AppCompatButton cancel, AppCompatButton exit, RelativeLayout l1) {
        this.root = root;
        this.content = content;
        this.cancel = cancel;
        this.exit = exit;
        this.l1 = l1;
    }
}
