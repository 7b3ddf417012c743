package validator;

import android.graphics.drawable.Drawable;

import app.cache.CacheTarget;
import app.cache.CacheValidator;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

/** Glide's drawable cross-fade as a CacheValidator: true when it set the drawable itself. */
public final class ResourceValidator extends DrawableCrossFadeTransition implements CacheValidator {

    public ResourceValidator(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }

    @Override
    public boolean isValid(Object obj, CacheTarget target) {
        return transition((Drawable) obj, target);
    }
}
