/*
 * Creates one shared instance when the class loads, from a new Dispatcher and the main Looper;
 * callers reach the dispatcher through INSTANCE.executor.
 */
package app.concurrency;

import android.os.Looper;

import dispatch.Dispatcher;

public final class MainThreadExecutor {

    public static final MainThreadExecutor INSTANCE;

    public final Dispatcher executor;

    static {
        Dispatcher executor = new Dispatcher(18);
        Looper mainLooper = Looper.getMainLooper();
        INSTANCE = new MainThreadExecutor(executor, mainLooper);
    }

    public MainThreadExecutor(Dispatcher executor, Looper looper) {
        this.executor = executor;
    }
}
