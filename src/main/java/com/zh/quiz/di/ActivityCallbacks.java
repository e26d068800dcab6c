/*
 * Forwards each activity's creation to AppInitializer, so the activity and its fragments get
 * injected. Every other lifecycle event is ignored.
 */
package com.zh.quiz.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Created and registered on the application by AppInitializer.initialize.
     */
    ActivityCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Injection runs as the activity is being created, so its fields are set before onStart.
        AppInitializer.handleActivity(AppInitializer.INSTANCE, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
