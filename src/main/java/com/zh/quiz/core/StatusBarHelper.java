/*
 * Reads the platform's status_bar_height dimension resource by name and converts it to pixels for
 * the current display.
 */
package com.zh.quiz.core;

import android.content.Context;

/**
 * Height of the system status bar, which the transparent-status-bar screens pad or offset by.
 */
public final class StatusBarHelper {

  /**
   * Private constructor, because the class holds only a static helper.
   */
  private StatusBarHelper() {}

  /**
   * 0 when the platform declares no status bar height.
   */
  public static int getStatusBarHeight(Context context) {
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
  }
}
