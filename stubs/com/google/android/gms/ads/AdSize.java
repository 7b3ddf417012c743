// Stand-in for the mobile ads SDK's ad size (the SDK is not served): width and height in dp;
// INVALID is an invalid size; adaptive marks an adaptive size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
