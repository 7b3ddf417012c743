package shapes;

import android.content.res.ColorStateList;

/** The stroke a ShapedDrawable draws round its shape; no stroke while the width is 0. */
public final class ShapeState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
