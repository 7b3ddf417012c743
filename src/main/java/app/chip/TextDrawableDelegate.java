package app.chip;

/** Told when the text size of a text drawable has changed. */
public interface TextDrawableDelegate {
    void onTextSizeChange();
}
