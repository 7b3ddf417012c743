/*
 * Process entry point that locks the app to its light theme and starts the app-open ad manager
 * once, when the application is created.
 */
package com.app.screenmirroring.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.screenmirroring.ads_helper.AppOpenManager;

public final class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // The app always shows its light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Runs before any activity starts, so the manager sees the first foreground event and
        // every activity callback.
        AppOpenManager.start(this);
    }
}
