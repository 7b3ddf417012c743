// Stand-in for the mobile ads SDK's ad request builder (the SDK is not served); t holds the
// request data.
package core;

import t4.c2_2;

public final class AdConfig {
    public final int kind;
    public final c2_2 t = new c2_2();

    public AdConfig(int kind) {
        this.kind = kind;
    }
}
