/*
 * Static forwards to ViewCompat's relative padding: start and end mean left and right in a
 * left-to-right layout and swap in a right-to-left one.
 */
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Relative padding of a view, through androidx core's ViewCompat. */
public final class ViewPaddingCompat {

    public static int getPaddingStart(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    public static int getPaddingEnd(View view) {
        return ViewCompat.getPaddingEnd(view);
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
