package constraints;

import java.util.List;

/** Hears which work items have all their constraints met. */
public interface ConstraintsListener {
    void onAllConstraintsMet(List<String> workSpecIds);
}
