/*
 * Tests DialogClickListener, whose first constructor argument picks what a click does with the
 * second: 1 confirms a date picker, 2 clears a text field, 3 calls an IconClickHandler, 4 toggles
 * a password.
 */
package app.ui.click;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import textfield.ClearTextIcon;
import textfield.PasswordToggle;

@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {

    @Test
    public void confirmHandsSelectionToPickerListenersAndDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // 86,400,000 ms is one day, a selection one day after the epoch.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().setSelection(86_400_000L).build();
        Long[] chosen = {null};
        picker.addOnPositiveButtonClickListener(selection -> chosen[0] = selection);
        picker.show(activity.getSupportFragmentManager(), "date");
        // Showing a picker goes through a fragment transaction, so the looper is idled before and
        // after the click.
        shadowOf(Looper.getMainLooper()).idle();
        new DialogClickListener(1, picker).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(86_400_000L), chosen[0]);
        // Confirming passes the selection to the positive-button listeners and removes the picker.
        assertFalse(picker.isAdded());
    }

    @Test
    public void fieldIconsClearTheTextAndToggleThePassword() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditText field = new EditText(activity);
        View icon = new View(activity);
        field.setText("secret");
        new DialogClickListener(2, new ClearTextIcon(field, icon)).onClick(icon);
        assertEquals("", field.getText().toString());
        // The text is emptied and the icon hidden, as ClearTextIcon.refreshState does for empty
        // text.
        assertEquals(View.GONE, icon.getVisibility());

        boolean[] clicked = {false};
        new DialogClickListener(3, (textfield.IconClickHandler) () -> clicked[0] = true).onClick(icon);
        assertTrue(clicked[0]);

        field.setText("secret");
        // The cursor at 3 must stay put through both toggles.
        field.setSelection(3);
        DialogClickListener toggle = new DialogClickListener(4, new PasswordToggle(field, icon));
        // The field starts with no transformation, so the first click hides the password and
        // leaves the icon unselected.
        toggle.onClick(icon);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isSelected());
        assertEquals(3, field.getSelectionEnd());
        // The second click shows the password again: no transformation, icon selected.
        toggle.onClick(icon);
        assertNull(field.getTransformationMethod());
        assertTrue(icon.isSelected());
        assertEquals(3, field.getSelectionEnd());
    }
}
