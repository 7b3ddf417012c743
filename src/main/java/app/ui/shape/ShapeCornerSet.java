/*
 * Holds the four corner shapes of an outline, plus one shared fixed corner of size zero.
 */
package app.ui.shape;

import shapes.CornerShape;
import shapes.FixedCorner;

public final class ShapeCornerSet {
    public static final FixedCorner ZERO_CORNER_SIZE;

    static {
        ZERO_CORNER_SIZE = new FixedCorner(0.0F);
    }

    public final CornerShape topLeftCorner;
    public final CornerShape topRightCorner;
    public final CornerShape bottomLeftCorner;
    public final CornerShape bottomRightCorner;

    /**
     * Arguments come in the order top-left, bottom-right, top-right, bottom-left, which is not
     * clockwise, and callers must match it.
     */
    public ShapeCornerSet(CornerShape topLeftCorner, CornerShape bottomRightCorner, CornerShape topRightCorner, CornerShape bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }
}
