package shapes;

import android.graphics.RectF;

/** A corner of a fixed radius in pixels, whatever the bounds. */
public final class FixedCorner implements CornerShape {
    public final float size;

    public FixedCorner(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
