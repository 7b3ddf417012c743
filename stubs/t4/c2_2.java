// Stand-in for the mobile ads SDK's request data (the SDK is not served): birthday g, keywords a,
// network extras c, test devices d, categories f.
package t4;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class c2_2 {
    public Date g;
    public final Set a = new HashSet();
    public final Map c = new HashMap();
    public final Set d = new HashSet();
    public final Set f = new HashSet();
}
