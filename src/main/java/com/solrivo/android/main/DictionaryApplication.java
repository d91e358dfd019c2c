/*
 * Sets up app-wide state once, when the process starts: one AppServiceHelper follows activity
 * lifecycles and is handed to the AppOpenManager, so both work from the same record of the front
 * activity.
 */
package com.solrivo.android.main;

import android.app.Application;

import com.solrivo.android.main.ads.admob.AppOpenManager;
import com.solrivo.android.main.service.AppServiceHelper;

/**
 * The app. It tracks the activity in front so that the app-open ad can show over it.
 */
public class DictionaryApplication extends Application {
    AppServiceHelper serviceHelper;
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceHelper = new AppServiceHelper();
        registerActivityLifecycleCallbacks(serviceHelper);
        appOpenManager = new AppOpenManager(this, serviceHelper);
    }
}
