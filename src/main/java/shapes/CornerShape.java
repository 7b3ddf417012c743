package shapes;

import android.graphics.RectF;

/** One corner of a shape: its radius for the given bounds. */
public interface CornerShape {
    float getCornerSize(RectF bounds);
}
