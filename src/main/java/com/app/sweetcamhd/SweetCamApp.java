/*
 * Keeps the running application in a static field and hands it, as a context, to the toast and
 * status bar helpers at startup.
 */
package com.app.sweetcamhd;

import android.app.Application;

import unnamed.StatusBarHelper;
import unnamed.ToastUtil;

public class SweetCamApp extends Application {

    public static SweetCamApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.context = this;
        StatusBarHelper.appContext = this;
    }
}
