/*
 * Checks how ResourceCacheSelector picks a CacheValidator by Glide DataSource: an image from the
 * memory cache is not set by the validator, while remote and disk-cache images share one validator
 * that cross-fades. The stub target records what it is given in shown and reports a grey current
 * drawable, which the fade starts from.
 */
package app.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceCacheSelectorTest {

    private Drawable shown;

    private final CacheTarget target = new CacheTarget() {
        private final View view = new View(RuntimeEnvironment.getApplication());

        @Override
        public View getView() {
            return view;
        }

        @Override
        public Drawable getCurrentDrawable() {
            // A fresh grey drawable on each call, as the start layer of any cross-fade.
            return new ColorDrawable(Color.GRAY);
        }

        @Override
        public void setDrawable(Drawable drawable) {
            shown = drawable;
        }
    };

    @Test
    public void memoryShowsAtOnceOtherOriginsCrossFade() {
        // 300 ms fade, with cross-fading on.
        ResourceCacheSelector selector = new ResourceCacheSelector(300, true);
        Drawable image = new ColorDrawable(Color.BLUE);
        assertFalse(selector.getValidator(DataSource.MEMORY_CACHE).isValid(image, target));
        // The validator returned false and set nothing, leaving the drawable for the caller to
        // set.
        assertNull(shown);

        CacheValidator validator = selector.getValidator(DataSource.REMOTE);
        assertSame(validator, selector.getValidator(DataSource.DATA_DISK_CACHE));
        assertTrue(validator.isValid(image, target));
        // Layer 1 of the TransitionDrawable is the new image; layer 0 is the grey one it fades
        // from.
        assertSame(image, ((TransitionDrawable) shown).getDrawable(1));
    }
}
