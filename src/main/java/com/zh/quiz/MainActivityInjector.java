/*
 * Sets a MainActivity's fragment-dispatching injector by writing straight to its
 * dispatchingAndroidInjector field.
 */
package com.zh.quiz;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityInjector {

  public static void injectFragmentInjector(MainActivity activity, DispatchingAndroidInjector<Fragment> mainActivityFragmentInjector) {
    activity.dispatchingAndroidInjector = mainActivityFragmentInjector;
  }
}
