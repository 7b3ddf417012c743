package com.app.screenmirroring.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import n7.g_2;

public final class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // The app always shows its light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        g_2.e(App.this);
    }
}
