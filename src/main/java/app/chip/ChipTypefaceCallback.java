package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Typeface load callback. Type 0 treats target as a Chip, and any other value treats it as a TextDrawableHelper.
 */
public final class ChipTypefaceCallback extends TextAppearanceFontCallback {

    public final int type;
    public final Object target;

    public ChipTypefaceCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int code) {
        switch (this.type) {
            case 0:
                return;
            default:
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                // The flag is set before the delegate is notified. A null result from delegate.get()
                // skips the notification.
                helper.textWidthDirty = true;
                TextDrawableDelegate delegate = helper.delegate.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.type) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
                // The chip drawable's text is set again so the chip lays out with the new typeface.
                chip.setText(drawable.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Synchronous results are ignored for non-chip targets. Only asynchronous ones set
                // the flag and notify.
                if (synchronous) {
                    return;
                }
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.textWidthDirty = true;
                TextDrawableDelegate delegate = helper.delegate.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                    return;
                }
                return;
        }
    }
}
