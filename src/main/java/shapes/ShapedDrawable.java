/*
 * Draws a rounded rectangle whose four corner radii come from the current ShapeCornerSet, measured
 * against bounds inset by half the stroke width. Colours are worked out in onStateChange, which
 * setTintList, setTintMode, attachContext and applyAlpha each call, and kept in fillColor and
 * strokeColor; draw only reads those and the alpha. The fill reaches the canvas as a colour filter
 * over a white paint, and the stroke is drawn only for a positive width. shapeState is read only
 * in onStateChange, so a new strokeColor shows after the next state change or setter call.
 */
package shapes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.ui.shape.ShapeCornerSet;

import com.google.android.material.elevation.ElevationOverlayProvider;

/**
 * Fills the shape of a ShapeCornerSet in its tint colour and strokes it as shapeState says. The
 * colours follow the drawable state.
 */
public class ShapedDrawable extends Drawable implements ShapeTarget {
    public final ShapeState shapeState = new ShapeState();
    /**
     * Stays white: the fill colour comes from the PorterDuff filter set in draw, so with SRC_IN
     * the white source takes the tint colour.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeCornerSet shape;
    private ColorStateList tint;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Null until attachContext, and while null the fill gets no elevation overlay.
     */
    private ElevationOverlayProvider overlay;
    private int elevation;
    private int fillColor;
    private int strokeColor;
    /**
     * Full opacity until setAlpha; draw applies it to both paints.
     */
    private int alpha = 255;

    public ShapedDrawable(ShapeCornerSet shape) {
        this.shape = shape;
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** The theme of this context decides the elevation overlay of the fill. */
    public void attachContext(Context context) {
        overlay = new ElevationOverlayProvider(context);
        // Recomputes the cached fill at once, so a tint set before the context gets its overlay
        // too.
        onStateChange(getState());
    }

    /** Lays the theme's elevation overlay (its alpha grows with the elevation) over the fill. */
    public void applyAlpha(int elevation) {
        this.elevation = elevation;
        onStateChange(getState());
    }

    @Override
    public void setShapeAppearanceModel(ShapeCornerSet shapeAppearanceModel) {
        // Only a redraw is needed: the cached colours do not depend on the shape.
        shape = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        onStateChange(getState());
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        // When neither list varies with state, the framework has no need to call onStateChange on
        // state changes.
        return (tint != null && tint.isStateful()) || (shapeState.strokeColor != null && shapeState.strokeColor.isStateful());
    }

    @Override
    public boolean onStateChange(int[] state) {
        // A null tint gives a transparent fill; a state the list does not name falls back to its
        // default colour.
        fillColor = tint == null ? Color.TRANSPARENT : tint.getColorForState(state, tint.getDefaultColor());
        if (overlay != null) {
            fillColor = overlay.compositeOverlayIfNeeded(fillColor, elevation);
        }
        ColorStateList stroke = shapeState.strokeColor;
        strokeColor = stroke == null ? Color.TRANSPARENT : stroke.getColorForState(state, stroke.getDefaultColor());
        invalidateSelf();
        // Always reports a change, so each state change repaints.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        float half = shapeState.strokeWidth / 2;
        RectF bounds = new RectF(getBounds());
        // A stroke is centred on its path, so insetting by half keeps it inside: a width of 4 on
        // bounds 0,0,100,50 gives the path rect 2,2,98,48, and the stroke reaches exactly to the
        // edge.
        bounds.inset(half, half);
        float tl = shape.topLeftCorner.getCornerSize(bounds), tr = shape.topRightCorner.getCornerSize(bounds);
        float br = shape.bottomRightCorner.getCornerSize(bounds), bl = shape.bottomLeftCorner.getCornerSize(bounds);
        Path path = new Path();
        // Two values per corner (x and y radius), clockwise from top-left, so each corner stays
        // circular.
        path.addRoundRect(bounds, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        fillPaint.setColorFilter(new PorterDuffColorFilter(fillColor, tintMode));
        fillPaint.setAlpha(alpha);
        canvas.drawPath(path, fillPaint);
        if (shapeState.strokeWidth > 0) {
            strokePaint.setStrokeWidth(shapeState.strokeWidth);
            // setColor comes first because it also sets the paint's alpha, which the next line
            // then scales.
            strokePaint.setColor(strokeColor);
            // Scales the stroke colour's own alpha by the drawable's: 128 and 128 give 16384 /
            // 255, which is 64 in integer division.
            strokePaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    /** The tint alone colours the shape, as in Material's shape drawable, so a host's tint filter leaves it be. */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the rounded corners leave pixels of the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
