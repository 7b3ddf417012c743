package dialogs;

import android.app.Dialog;
import android.content.Context;

/** The dialog Back opens on the home screen; it holds dialog_exit. */
public final class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context);
    }
}
