// Stand-in for the mobile ads SDK's AdView (the SDK is not served): the banner view of k_2.
package m4;

import android.content.Context;

public final class i_2 extends k_2 {

    public i_2(Context context) {
        super(context);
    }
}
