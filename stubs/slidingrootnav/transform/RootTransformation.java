// Stands in for the sliding root navigation library's root transformation interface (not served).
package slidingrootnav.transform;

import android.view.View;

/** Changes the content view for the menu's open progress (0 closed, 1 open). */
public interface RootTransformation {
    void apply(float progress, View view);
}
