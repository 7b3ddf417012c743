package o6;

import java.lang.ref.WeakReference;

/** A text drawable's helper: e marks the text width to be measured again, f is the delegate told of it. */
public class i_2 {
    public boolean e = true;
    public WeakReference<h_2> f;

    public i_2(h_2 delegate) {
        this.f = new WeakReference<>(delegate);
    }
}
