package n7;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.screenmirroring.ads_helper.AppOpenManager;

/** Starts the app-open ad manager: it follows every activity and each return to the foreground. */
public final class g_2 {

    public static AppOpenManager e(Application application) {
        AppOpenManager manager = new AppOpenManager(application);
        application.registerActivityLifecycleCallbacks(manager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
        return manager;
    }
}
