// Stands in for the sliding root navigation library's composite transformation (not served).
package f8;

import android.view.View;

import java.util.List;

/** Applies each of its transformations in turn. */
public class a_2 implements c_2 {
    private final List<c_2> transformations;

    public a_2(List<c_2> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void apply(float progress, View view) {
        for (c_2 transformation : transformations) {
            transformation.apply(progress, view);
        }
    }
}
