/*
 * Builds and updates a button's background as a RippleDrawable whose content is an InsetDrawable
 * around a two-layer LayerDrawable: a surface-stroke shape at index 0 and the tinted, stroked main
 * shape at index 1, with a white shape as the ripple mask. rebuildBackground creates that tree
 * from the stored fields and installs it on the button. getShapeDrawable and getContentDrawable
 * reach back into it by layer index, so both depend on that exact layering.
 * setShapeAppearanceModel and updateTint push later changes into the existing layers, and
 * updateInsets moves padding as the insets change.
 */
package app.ui.shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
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

public final class MaterialButtonHelper {
    public final MaterialButton button;
    /**
     * Insets that the InsetDrawable applies around both shape layers; updateInsets also folds
     * changes of top and bottom into the button's padding.
     */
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
    /**
     * When true the surface layer's stroke takes the theme's colorSurface, and when false it is
     * transparent.
     */
    public boolean hasSurfaceColor = false;
    /**
     * While false, updateInsets rebuilds the whole background; once true, it only changes padding.
     */
    public boolean initialized = false;
    public int cornerRadius;
    public RippleDrawable rippleDrawable;
    /**
     * White shape used as the ripple mask, replaced on each rebuild.
     */
    public ShapedDrawable rippleMask;
    /**
     * Alpha applied to the main shape layer after each rebuild.
     */
    public int rippleAlpha;
    public boolean shadowEnabled = true;
    public boolean rippleAlphaSet = false;
    public boolean toggleable;

    public MaterialButtonHelper(MaterialButton button, ShapeCornerSet shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * The ripple built here has two layers, content at 0 and mask at 1, so this returns the mask;
     * if a third layer exists, that layer is returned instead.
     */
    public final ShapeTarget getContentDrawable() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (ShapeTarget) (rippleDrawable.getNumberOfLayers() > 2 ? this.rippleDrawable.getDrawable(2) : this.rippleDrawable.getDrawable(1));
        }
        return null;
    }

    public final ShapedDrawable getShapeDrawable(boolean foreground) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // Unwraps ripple layer 0 into its InsetDrawable and then its LayerDrawable; foreground
            // true gives the surface layer at 0, and false gives the main shape at 1.
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!foreground ? 1 : 0);
        }
        return null;
    }

    /**
     * Each lookup runs once for the null check and once for the call; before the first rebuild all
     * three return null and only the field changes.
     */
    public final void setShapeAppearanceModel(ShapeCornerSet shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (this.getShapeDrawable(false) != null) {
            this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (this.getShapeDrawable(true) != null) {
            this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (this.getContentDrawable() != null) {
            this.getContentDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        WeakHashMap views = ViewRegistry.views;
        int paddingStart = ViewPaddingCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are read before being overwritten, because the padding shift below needs
        // them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // Rebuilding lets the InsetDrawable pick up the new insets; after initialization the
        // background is left as it is.
        if (!this.initialized) {
            this.rebuildBackground();
        }
        // Top and bottom padding move by the change in inset: padding top 10, old inset 4 and new
        // inset 6 give 10 + 6 - 4 = 12.
        ViewPaddingCompat.setPaddingRelative(this.button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void rebuildBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(this.shapeAppearanceModel);
        materialShapeDrawable.attachContext(this.button.getContext());
        // Main shape: background tint, optional tint mode, then stroke width and colour.
        DrawableTinting.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode tintMode = this.backgroundTintMode;
        if (tintMode != null) {
            DrawableTinting.setTintMode(materialShapeDrawable, tintMode);
        }
        materialShapeDrawable.shapeState.strokeWidth = this.strokeWidth;
        materialShapeDrawable.invalidateSelf();
        ShapeState state = materialShapeDrawable.shapeState;
        // The stroke colour is compared by reference, and onStateChange runs only on a change, so
        // the drawable refreshes for its current state.
        if (state.strokeColor != this.strokeColor) {
            state.strokeColor = this.strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        ShapedDrawable surfaceDrawable = new ShapedDrawable(this.shapeAppearanceModel);
        // A transparent tint leaves only the surface's stroke showing, in colorSurface or
        // transparent.
        surfaceDrawable.setTint(Color.TRANSPARENT);
        float surfaceStrokeWidth = this.strokeWidth;
        // colorSurface is resolved from the button's theme when hasSurfaceColor is set, and
        // otherwise the stroke is transparent.
        int surfaceColor = this.hasSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
        surfaceDrawable.shapeState.strokeWidth = surfaceStrokeWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        ShapeState surfaceState = surfaceDrawable.shapeState;
        if (surfaceState.strokeColor != surfaceStrokeColor) {
            surfaceState.strokeColor = surfaceStrokeColor;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        this.rippleMask = new ShapedDrawable(this.shapeAppearanceModel);
        // The mask's opacity limits the ripple to the button shape.
        DrawableTinting.setTint(this.rippleMask, Color.WHITE);
        // The surface goes first and the main shape second, which getShapeDrawable relies on; the
        // insets wrap both layers, and the mask is not inset.
        RippleDrawable newRipple = new RippleDrawable(RippleColors.rippleColorOf(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        // The field is set before the lookup below, which reads it.
        this.button.setBackground(this.rippleDrawable = newRipple);
        // The new main shape gets the stored alpha and the button's current drawable state.
        ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.applyAlpha(this.rippleAlpha);
            shapeDrawable.setState(this.button.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colour to the existing layers without rebuilding. Nothing changes
     * before the first rebuild, and the surface layer is only touched when the main layer exists.
     */
    public final void updateTint() {
        ShapedDrawable shapeDrawable = this.getShapeDrawable(false);
        ShapedDrawable surfaceDrawable = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.shapeState.strokeWidth = this.strokeWidth;
            shapeDrawable.invalidateSelf();
            ShapeState state = shapeDrawable.shapeState;
            if (state.strokeColor != this.strokeColor) {
                state.strokeColor = this.strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (surfaceDrawable != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int surfaceColor = this.hasSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
                surfaceDrawable.shapeState.strokeWidth = surfaceStrokeWidth;
                surfaceDrawable.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                ShapeState surfaceState = surfaceDrawable.shapeState;
                if (surfaceState.strokeColor != surfaceStrokeColor) {
                    surfaceState.strokeColor = surfaceStrokeColor;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }
    }
}
