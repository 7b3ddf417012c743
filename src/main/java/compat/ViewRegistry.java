package compat;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view values kept only as long as the view lives. */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
