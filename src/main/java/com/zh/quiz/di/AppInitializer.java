/*
 * Builds the app-wide component and injects QuizApp with it, then registers ActivityCallbacks.
 * Each newly created activity then passes through setupActivity, which also registers
 * FragmentCallbacks on that activity's fragment manager.
 */
package com.zh.quiz.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.zh.quiz.QuizApp;

import dagger.android.AndroidInjection;
import dagger.android.support.HasSupportFragmentInjector;

public final class AppInitializer {

    private AppInitializer() {
    }

    public static final void handleActivity(AppInitializer appInitializer, Activity activity) {
        appInitializer.setupActivity(activity);
    }

    // Injects the activity itself and watches its fragments so marked ones get injected too.
    private final void setupActivity(Activity activity) {
        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }

        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentCallbacks(), true);
        }
    }

    /**
     * Injection must come first. AndroidInjection on an activity reads the injector that QuizApp
     * receives here, so the callbacks that trigger it are registered only afterwards.
     */
    public final void initialize(final QuizApp quizApp) {
        DaggerAppComponent.builder().application(quizApp).build().inject(quizApp);

        quizApp.registerActivityLifecycleCallbacks(new ActivityCallbacks());
    }

    /**
     * The single instance that ActivityCallbacks passes to handleActivity.
     */
    public static final AppInitializer INSTANCE = new AppInitializer();


}
