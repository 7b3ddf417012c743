// Stand-in for the mobile ads SDK's internal settings holder (the SDK is not served).
package com.google.android.gms.internal.ads;

public final class xv0 {
}
