// Stands in for the sliding root navigation library's composite transformation (not served).
package slidingrootnav.transform;

import android.view.View;

import java.util.List;

/** Applies each of its transformations in turn. */
public class CompositeTransformation implements RootTransformation {
    private final List<RootTransformation> transformations;

    public CompositeTransformation(List<RootTransformation> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void apply(float progress, View view) {
        for (RootTransformation transformation : transformations) {
            transformation.apply(progress, view);
        }
    }
}
