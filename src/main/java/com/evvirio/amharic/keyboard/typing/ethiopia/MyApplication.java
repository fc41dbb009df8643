/*
 * Sets up process-wide state at startup: initFlag becomes 1, the app-open ad manager is created,
 * and the static instance is published.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia;

import android.app.Application;

import com.evvirio.amharic.keyboard.typing.ethiopia.advertisements.AdsAppOpenManagerApex;

public class MyApplication extends Application {
    public AdsAppOpenManagerApex appOpenAdManager;
    public static int initFlag;

    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        initFlag = 1;
        appOpenAdManager = new AdsAppOpenManagerApex(this);
        // Assigned after the manager is constructed, so instance is not yet this application
        // during that constructor.
        instance = this;
    }
}
