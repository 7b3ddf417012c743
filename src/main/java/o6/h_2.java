package o6;

/** Told when the text size of a text drawable has changed. */
public interface h_2 {
    void a();
}
