/*
 * Registered as application-wide activity callbacks, it turns six of the framework's pre and post
 * hooks into Lifecycle events. It hands each event, with its activity, to
 * WifiStateController.dispatchLifecycleEvent. Create, start and resume come from the post hooks,
 * and pause, stop and destroy from the pre hooks. The plain callbacks are empty; they are kept
 * only because the interface declares them without defaults.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.wifi.WifiStateController;

/**
 * Activity lifecycle callbacks (API 29+) that drive the activity's LifecycleRegistry: the
 * up-going events after the activity's own call, the down-going ones before it.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Post hook: it runs once the activity's own onCreate has returned, so handlers see an
     * activity that is already created.
     */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle bundle) {
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    /**
     * Pre hook: it runs before the activity's onPause, while the activity is still resumed.
     */
    @Override
    public void onActivityPrePaused(Activity activity) {
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        WifiStateController.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
