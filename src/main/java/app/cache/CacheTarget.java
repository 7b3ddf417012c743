package app.cache;

import com.bumptech.glide.request.transition.Transition;

/** The view a validator fades into: Glide's transition view adapter. */
public interface CacheTarget extends Transition.ViewAdapter {
}
