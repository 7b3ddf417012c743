package app.ui.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import compat.ViewPaddingCompat;
import compat.ViewRegistry;

import graphics.DrawableTinting;

import ripple.RippleColors;

import shapes.ShapeState;
import shapes.ShapeTarget;
import shapes.ShapedDrawable;

/**
 * Builds and updates a button background as a RippleDrawable. Layer 0 is an inset holding the
 * surface stroke, then the main background. Layer 1 is the ripple mask.
 */
public final class MaterialButtonHelper {
    public final MaterialButton button;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public ShapeCornerSet shapeAppearanceModel;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public boolean hasSurfaceColor = false;
    public boolean initialized = false;
    public int cornerRadius;
    public RippleDrawable rippleDrawable;
    public ShapedDrawable rippleMask;
    public int rippleAlpha;
    public boolean shadowEnabled = true;
    public boolean rippleAlphaSet = false;
    public boolean toggleable;

    public MaterialButtonHelper(MaterialButton button, ShapeCornerSet shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * With two layers this returns layer 1, which for the ripple built here is the mask. With a
     * third layer, that layer is returned instead.
     */
    public final ShapeTarget getContentDrawable() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (ShapeTarget) (rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * true returns the surface-stroke drawable at index 0, false the main background at index 1.
     * Null until a background has been built.
     */
    public final ShapedDrawable getShapeDrawable(boolean foreground) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!foreground ? 1 : 0);
        }
        return null;
    }

    /**
     * The model is stored even when no drawables exist yet, so the next rebuild picks it up.
     */
    public final void setShapeAppearanceModel2(ShapeCornerSet shapeAppearanceModel2) {
        this.shapeAppearanceModel = shapeAppearanceModel2;
        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel2);
        }
        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel2);
        }
        if (this.getContentDrawable() != null) {
            this.getContentDrawable().setShapeAppearanceModel(shapeAppearanceModel2);
        }
    }

    /**
     * Padding shifts by the change in inset so the content keeps its spacing. Example: top padding
     * 20, old inset 6, new inset 10 gives padding 24.
     */
    public final void updateInsets(int top, int bottom) {
        WeakHashMap views = ViewRegistry.views;
        int start = ViewPaddingCompat.getPaddingStart(this.button);
        int top2 = this.button.getPaddingTop();
        int end = ViewPaddingCompat.getPaddingEnd(this.button);
        int bottom2 = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // The background is rebuilt only while initialized is false. Otherwise the new insets take
        // effect at the next rebuild.
        if (!this.initialized) {
            this.rebuildBackground();
        }
        ViewPaddingCompat.setPaddingRelative(this.button, start, top2 + top - oldInsetTop, end, bottom2 + bottom - oldInsetBottom);
    }

    public final void rebuildBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(this.shapeAppearanceModel);
        materialShapeDrawable.attachContext(this.button.getContext());
        DrawableTinting.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode backgroundTintMode2 = this.backgroundTintMode;
        if (backgroundTintMode2 != null) {
            DrawableTinting.setTintMode(materialShapeDrawable, backgroundTintMode2);
        }
        float strokeWidth2 = this.strokeWidth;
        ColorStateList strokeColor2 = this.strokeColor;
        materialShapeDrawable.shapeState.strokeWidth = strokeWidth2;
        materialShapeDrawable.invalidateSelf();
        ShapeState state = materialShapeDrawable.shapeState;
        // onStateChange runs only when the stroke list reference changes, so the new list is
        // resolved against the current drawable state.
        if (state.strokeColor != strokeColor2) {
            state.strokeColor = strokeColor2;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        ShapedDrawable materialShapeDrawable2 = new ShapedDrawable(this.shapeAppearanceModel);
        // Tint 0 makes the surface fill transparent. Only its stroke shows, in colorSurface or
        // transparent.
        materialShapeDrawable2.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int surfaceColor = this.hasSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
        materialShapeDrawable2.shapeState.strokeWidth = surfaceStrokeWidth;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        ShapeState state2 = materialShapeDrawable2.shapeState;
        if (state2.strokeColor != surfaceStrokeColor) {
            state2.strokeColor = surfaceStrokeColor;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        this.rippleMask = new ShapedDrawable(this.shapeAppearanceModel);
        // -1 is opaque white. The mask's opacity limits the ripple to the button shape.
        DrawableTinting.setTint(this.rippleMask, -1);
        RippleDrawable newRipple = new RippleDrawable(RippleColors.rippleColorOf(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        // rippleDrawable must be assigned before getShapeDrawable is called, because that method
        // reads its layers.
        this.button.setBackground(this.rippleDrawable = newRipple);
        ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.applyAlpha(this.rippleAlpha);
            shapeDrawable.setState(this.button.getDrawableState());
        }
    }

    /**
     * Does nothing until a background exists. The surface stroke follows the main stroke width and
     * is updated only when the main drawable is present.
     */
    public final void updateTint() {
        ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
        ShapedDrawable shapeDrawable2 = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            float strokeWidth2 = this.strokeWidth;
            ColorStateList strokeColor2 = this.strokeColor;
            shapeDrawable.shapeState.strokeWidth = strokeWidth2;
            shapeDrawable.invalidateSelf();
            ShapeState state = shapeDrawable.shapeState;
            if (state.strokeColor != strokeColor2) {
                state.strokeColor = strokeColor2;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int surfaceColor = this.hasSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
                shapeDrawable2.shapeState.strokeWidth = surfaceStrokeWidth;
                shapeDrawable2.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                ShapeState state2 = shapeDrawable2.shapeState;
                if (state2.strokeColor != surfaceStrokeColor) {
                    state2.strokeColor = surfaceStrokeColor;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
