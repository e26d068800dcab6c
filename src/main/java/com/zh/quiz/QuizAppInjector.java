/*
 * Static setters write the activity injector and the countdown sound player into a QuizApp's
 * public fields, so an injection component can fill them without constructor arguments.
 */
package com.zh.quiz;

import android.app.Activity;

import com.zh.quiz.sound.CountdownSoundPlayer;

import dagger.android.DispatchingAndroidInjector;

public final class QuizAppInjector {

   public static void injectActivityInjector(QuizApp instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
      instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
   }

   /**
    * QuizApp.onCreate dereferences this field, so it must be set before that method runs.
    */
   public static void injectCountdownSoundPlayer(QuizApp instance, CountdownSoundPlayer soundEffectManager) {
      instance.soundEffectManager = soundEffectManager;
   }
}
