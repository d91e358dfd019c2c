/*
 * Follows every activity of the app through lifecycle callbacks and keeps a reference to the one
 * in front, or null when none is visible.
 */
package com.solrivo.android.main.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows the activity in front: the last one started or resumed, until it stops.
 */
public class AppServiceHelper implements Application.ActivityLifecycleCallbacks {
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on start as well as on resume, so an activity counts as in front as soon as it is
        // visible.
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the tracked activity clears the field: when B starts before A stops, A's stop
        // leaves B in place.
        if (this.activity == activity)
            this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
