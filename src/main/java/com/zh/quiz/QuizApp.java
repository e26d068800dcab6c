/*
 * The Application hands out the injected activity injector and, on creation, runs app
 * initialization before loading the countdown sound, image placeholders and analytics.
 */
package com.zh.quiz;

import android.app.Activity;
import android.app.Application;

import com.zh.quiz.core.AnalyticsTracker;
import com.zh.quiz.core.ImageLoader;
import com.zh.quiz.di.AppInitializer;
import com.zh.quiz.sound.CountdownSoundPlayer;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

public final class QuizApp extends Application implements HasActivityInjector {

   public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

   public CountdownSoundPlayer soundEffectManager;

   @Override
   public DispatchingAndroidInjector<Activity> activityInjector() {
      return dispatchingAndroidInjector;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      AppInitializer.INSTANCE.initialize(this);
      // This class never assigns soundEffectManager itself, so the field must already be set by
      // this point or the call throws NullPointerException.
      soundEffectManager.loadSound(this);
      ImageLoader.instance.initPlaceholders(this);
      AnalyticsTracker.instance.init(this);
   }
}
