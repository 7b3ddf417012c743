package shapes;

import app.ui.shape.ShapeCornerSet;

/** Something drawn in a shape that can take a new shape. */
public interface ShapeTarget {
    void setShapeAppearanceModel(ShapeCornerSet shapeAppearanceModel);
}
