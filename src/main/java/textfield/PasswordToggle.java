package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** The password end icon of a field: checked (selected) while the password shows in clear. */
public final class PasswordToggle {
    public final EditText textView;
    public final View icon;

    public PasswordToggle(EditText textView, View icon) {
        this.textView = textView;
        this.icon = icon;
    }

    public void refreshState() {
        icon.setSelected(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
