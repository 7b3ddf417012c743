// Stand-in for the mobile ads SDK's internal settings (the SDK is not served).
package com.google.android.gms.internal.ads;

public final class ks {
    public static final xv0 b = new xv0();
}
