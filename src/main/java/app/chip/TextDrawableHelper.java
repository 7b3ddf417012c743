package app.chip;

import java.lang.ref.WeakReference;

/** A text drawable's helper: textWidthDirty marks the text width to be measured again, delegate is told of it. */
public class TextDrawableHelper {
    public boolean textWidthDirty = true;
    public WeakReference<TextDrawableDelegate> delegate;

    public TextDrawableHelper(TextDrawableDelegate delegate) {
        this.delegate = new WeakReference<>(delegate);
    }
}
