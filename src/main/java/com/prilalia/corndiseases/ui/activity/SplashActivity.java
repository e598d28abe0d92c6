/*
 * Entry screen whose whole job runs in onCreate. userManager is filled from the component that
 * getAppComponent returns.
 */
package com.prilalia.corndiseases.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.prilalia.corndiseases.UserManager;

import javax.inject.Inject;

/**
 * Launcher screen: injects itself, opens MainActivity and finishes.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so pressing Back in MainActivity
        // leaves the app instead of coming back here.
        finish();
    }
}
