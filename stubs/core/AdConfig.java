// Stand-in for the mobile ads SDK's ad request builder (the SDK is not served).
package core;

public final class AdConfig {
    public final int kind;

    public AdConfig(int kind) {
        this.kind = kind;
    }
}
