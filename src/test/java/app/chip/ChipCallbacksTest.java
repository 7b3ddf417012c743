/*
 * Tests two chip callbacks, on a Material Chip and on a TextDrawableHelper. ChipOutlineProvider is
 * expected to give a non-empty outline once the chip drawable has bounds. ChipTypefaceCallback's
 * first argument picks its target: 0 a chip, 1 a helper.
 */
package app.chip;

import static org.junit.Assert.*;

import android.graphics.Outline;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;


import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipCallbacksTest {

    @Test
    public void outlineFollowsChipDrawableAndFontRelaysText() {
        // A Chip needs a MaterialComponents theme to be created.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        chip.setText("Cast");
        chip.getChipDrawable().setBounds(0, 0, 100, 32);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertFalse(outline.isEmpty());

        // Laid out first, so a pending layout request can only come from the font callback.
        chip.layout(0, 0, 100, 32);
        new ChipTypefaceCallback(0, chip).onFontRetrieved(Typeface.MONOSPACE, false);
        assertEquals("Cast", chip.getText().toString());
        // The font change keeps the text and asks for a new layout.
        assertTrue(chip.isLayoutRequested());
    }

    @Test
    public void helperIsToldOnlyOfAsynchronousResults() {
        int[] told = {0};
        TextDrawableHelper helper = new TextDrawableHelper(() -> told[0]++);
        helper.textWidthDirty = false;
        ChipTypefaceCallback callback = new ChipTypefaceCallback(1, helper);
        callback.onFontRetrieved(Typeface.DEFAULT, true);
        // A synchronous result leaves the width clean and does not notify the helper's listener.
        assertFalse(helper.textWidthDirty);
        callback.onFontRetrieved(Typeface.DEFAULT, false);
        assertTrue(helper.textWidthDirty);
        callback.onFontRetrievalFailed(-3);
        // Two notifications: one for the asynchronous result and one for the failure with reason
        // -3.
        assertEquals(2, told[0]);
    }
}
