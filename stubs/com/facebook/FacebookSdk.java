// Stand-in for the social SDK's entry point (com.facebook.FacebookSdk): plain and offline, it
// answers with the app's own context, package name and one background thread.
package com.facebook;

import android.content.Context;

import com.app.sweetcamhd.SweetCamApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {

    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Context getApplicationContext() {
        return SweetCamApp.instance;
    }

    public static String getApplicationId() {
        // Gives the package name; the SDK gives the configured app ID.
        return getApplicationContext().getPackageName();
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
