// Stands in for the sliding root navigation library's scale and elevation transformations (not served).
package slidingrootnav.transform;

import android.view.View;

/** Type 1 scales the view down to value when open; type 0 raises it to value px of elevation. */
public class ScaleElevationTransformation implements RootTransformation {
    private final int type;
    private final float value;

    public ScaleElevationTransformation(int type, float value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void apply(float progress, View view) {
        if (type == 1) {
            float scale = 1f - (1f - value) * progress;
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else {
            view.setElevation(value * progress);
        }
    }
}
