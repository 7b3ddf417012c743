package com.app.screenmirroring.ui.activities.help;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

/** The steps to mirror the phone to a TV, and a back button. */
public final class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}
