package textfield;

import android.view.View;
import android.widget.EditText;

/** The clear-text end icon of a field: it shows only while the field holds text. */
public final class ClearTextIcon {
    public final EditText editText;
    public final View icon;

    public ClearTextIcon(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshState() {
        icon.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
