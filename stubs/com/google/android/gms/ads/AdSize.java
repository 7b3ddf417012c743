// Stand-in for the mobile ads SDK's ad size (the SDK is not served): width and height in dp;
// i is full width, k an invalid size; d marks an adaptive size.
package m4;

public final class g_2 {
    public static final g_2 i = new g_2(-1, -2);
    public static final g_2 k = new g_2(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
