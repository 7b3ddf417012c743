package constraints.controllers;

import java.util.ArrayList;

/** Told by a controller which of its work items its constraint now lets through. */
public interface ConstraintsCallback {
    void checkConstraints(ArrayList workSpecIds);
}
