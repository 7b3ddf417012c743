package app.model;

import android.graphics.drawable.Drawable;

/** One installed game: its label, icon and package name. */
public final class AppInfo {
    public String label;
    public Drawable icon;
    public String packageName;
}
