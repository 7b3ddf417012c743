package ripple;

import android.content.res.ColorStateList;

import com.google.android.material.ripple.RippleUtils;

/** Ripple colours as Material's RippleUtils hands them to a RippleDrawable. */
public final class RippleColors {

    /** No colour list gives a transparent ripple, since RippleDrawable takes no null. */
    public static ColorStateList rippleColorOf(ColorStateList rippleColor) {
        return RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
