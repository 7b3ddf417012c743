/*
 * Static forwards to DrawableCompat: setTint applies one colour for every state, setTintList a
 * colour per state, and setTintMode sets how the tint blends with the drawable.
 */
package graphics;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Drawable tinting through androidx core's DrawableCompat. */
public final class DrawableTinting {

    public static void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }
}
