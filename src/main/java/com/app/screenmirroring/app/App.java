package com.app.screenmirroring.app;

import android.app.Application;

import e.n0_2;
import e.t_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import n7.g_2;

public final class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // switch the default mode to 1 and reapply it to every live delegate
        if (t_2.t != 1) {
            t_2.t = 1;
            synchronized (t_2.z_3) {
                Iterator it = t_2.y.iterator();
                while (it.hasNext()) {
                    // Entries are weak references; cleared ones return null and are skipped.
                    t_2 delegate = (t_2) ((WeakReference) it.next()).get();
                    if (delegate != null) {
                        ((n0_2) delegate).n(true, true);
                    }
                }
            }
        }
        g_2.e(App.this);
    }
}
