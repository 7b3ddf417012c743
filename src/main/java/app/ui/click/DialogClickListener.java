/*
 * Routes a click to one of five behaviours chosen by kind, with target holding the object that
 * behaviour acts on: a context, a date picker, a clear-text icon, an icon click handler or a
 * password toggle. onClick casts target to the type its kind expects, so a mismatched pair fails
 * with a ClassCastException at click time. The Wi-Fi branch reads the shared wifiManager and
 * wifiStateDialog from HomeActivity, which must be set before that click.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.screenmirroring.ui.activities.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.datepicker.MaterialDatePicker;

import textfield.ClearTextIcon;
import textfield.IconClickHandler;
import textfield.PasswordToggle;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 Wi-Fi prompt, 1 date confirm, 2 clear text, 3 icon handler, any other
     * value password toggle.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean isMasked = false;
        switch (kind) {
            case 0:
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");
                // From Android 10 apps cannot switch Wi-Fi on themselves, so this branch opens the
                // system connectivity panel instead of calling setWifiEnabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                    Dialog dialog = HomeActivity.wifiStateDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    } else {
                        // A null dialog means HomeActivity never created it, so this throws
                        // UninitializedPropertyAccessException instead of dismissing.
                        Intrinsics.throwUninitializedPropertyAccessException("wifiStateDialog");
                        throw null;
                    }
                } else {
                    WifiManager wifiManager = HomeActivity.wifiManager;
                    // checkNotNull throws a NullPointerException if HomeActivity has not set
                    // wifiManager yet.
                    Intrinsics.checkNotNull(wifiManager);
                    wifiManager.setWifiEnabled(true);
                    WifiManager enabledWifiManager = HomeActivity.wifiManager;
                    Intrinsics.checkNotNull(enabledWifiManager);
                    // The toast shows only if Wi-Fi already reads as enabled right after the
                    // request; the dialog is dismissed either way.
                    if (enabledWifiManager.isWifiEnabled()) {
                        Toast.makeText(context, "Wifi Connected", Toast.LENGTH_SHORT).show();
                    }
                    Dialog dialog = HomeActivity.wifiStateDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wifiStateDialog");
                        throw null;
                    }
                }
            case 1:
                MaterialDatePicker<?> picker = (MaterialDatePicker<?>) target;
                // The picker's confirm button hands the selection to its positive-button listeners
                // and dismisses the picker.
                picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
                return;
            case 2:
                ClearTextIcon clearTextIcon = (ClearTextIcon) target;
                EditText editText = clearTextIcon.editText;
                // With no attached EditText the click does nothing; otherwise the text is emptied
                // and refreshState is called on the icon after the change.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextIcon.refreshState();
                    return;
                }
                return;
            case 3:
                ((IconClickHandler) target).handleClick();
                return;
            default:
                PasswordToggle passwordToggle = (PasswordToggle) target;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // Changing the transformation method can move the cursor, so its end is saved
                    // here and restored below; getSelectionEnd returns -1 when there is no
                    // selection, which the restore check skips.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.textView;
                    // The field counts as masked only when its transformation is a
                    // PasswordTransformationMethod; a click then reveals it, and otherwise masks
                    // it.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isMasked = true;
                    }
                    if (isMasked) {
                        passwordToggle.textView.setTransformationMethod(null);
                    } else {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.textView.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                    return;
                }
                return;
        }
    }
}
