/*
 * Tests MaterialButtonHelper on a real MaterialButton under Robolectric, and SavedState's parcel
 * round trip. The first test sets the helper's tint and stroke fields, then calls updateInsets. It
 * expects that call to install a RippleDrawable background whose first layer is an InsetDrawable,
 * and to add the insets to the button's padding. It then changes the stroke and calls updateTint,
 * and swaps the shape model to check that the two shape drawables and the ripple mask all draw
 * with it.
 */
package app.ui.shape;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shapes.FixedCorner;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {

    @Test
    public void buildsRippleBackgroundAndFollowsInsetsStrokeAndShape() {
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        FixedCorner corner = new FixedCorner(8f);
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeCornerSet(corner, corner, corner, corner));
        // Both fields are set before updateInsets, because the checks below expect the background
        // built there to carry them: the non-overlay shape gets stroke width 3.
        helper.backgroundTint = ColorStateList.valueOf(0xFF0000FF);
        helper.strokeWidth = 3;
        button.setPadding(10, 20, 10, 20);
        // The first argument is the top inset and the second the bottom. With padding 20 top and
        // bottom, the expected padding is 20 + 6 = 26 on top and 20 + 4 = 24 on the bottom.
        helper.updateInsets(6, 4);

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.rippleDrawable, ripple);
        Rect inset = new Rect();
        ((InsetDrawable) ripple.getDrawable(0)).getPadding(inset);
        assertEquals(6, inset.top);
        // The content drawable is expected to be the very mask used by the ripple, not a copy.
        assertSame(helper.rippleMask, helper.getContentDrawable());
        assertEquals(3f, helper.getShapeDrawable(false).shapeState.strokeWidth, 0f);
        assertEquals(26, button.getPaddingTop());
        assertEquals(24, button.getPaddingBottom());

        helper.strokeColor = ColorStateList.valueOf(0xFFFF0000);
        helper.strokeWidth = 5;
        // updateTint is expected to push the new stroke color and width onto both shape drawables.
        // The false one is checked for color and the true one for width 5.
        helper.updateTint();
        assertSame(helper.strokeColor, helper.getShapeDrawable(false).shapeState.strokeColor);
        assertEquals(5f, helper.getShapeDrawable(true).shapeState.strokeWidth, 0f);

        // A one-slot array lets the lambda bump a counter. Three draws (two shapes and the mask)
        // must give exactly 3, which shows setShapeAppearanceModel reached all three drawables.
        int[] roundCornerDrawn = {0};
        helper.setShapeAppearanceModel(new ShapeCornerSet(bounds -> ++roundCornerDrawn[0], corner, corner, corner));
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        helper.getShapeDrawable(false).draw(canvas);
        helper.getShapeDrawable(true).draw(canvas);
        helper.rippleMask.draw(canvas);
        assertEquals(3, roundCornerDrawn[0]);
    }

    @Test
    public void savedStateSurvivesParcelRoundTrip() {
        Bundle parent = new Bundle();
        parent.putString("k", "v");
        Parcel in = Parcel.obtain();
        // The parcel is laid out as the creator reads it: the super state as a parcelable, then an
        // int, where 1 means checked.
        in.writeParcelable(parent, 0);
        in.writeInt(1);
        in.setDataPosition(0);
        // The ClassLoaderCreator variant is used so a loader is supplied for unparcelling the
        // Bundle super state.
        SavedState state = ((android.os.Parcelable.ClassLoaderCreator<SavedState>) SavedState.CREATOR).createFromParcel(in, getClass().getClassLoader());
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        // A second read through the plain creator checks that writeToParcel keeps the same field
        // order.
        SavedState back = SavedState.CREATOR.createFromParcel(out);
        assertTrue(back.checked);
        assertEquals("v", ((Bundle) back.getSuperState()).getString("k"));
    }
}
