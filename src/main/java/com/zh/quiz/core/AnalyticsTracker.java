/*
 * Sends app analytics events to the shared Amplitude client through one process-wide instance.
 * init sets up that client with the context and key, and trackEvent logs a named event to it.
 */
package com.zh.quiz.core;

import android.content.Context;

import com.amplitude.api.Amplitude;

public final class AnalyticsTracker {
  public final static AnalyticsTracker instance = new AnalyticsTracker();

  private AnalyticsTracker() {}

  public final void init(Context context) {
    Amplitude.getInstance().initialize(context, "YOUR_ANALYTICS_API_KEY");
  }

  public final void trackEvent(Context context, String event) {
    Amplitude.getInstance().logEvent(event);
  }

  public final void trackEvent(String event) {
    Amplitude.getInstance().logEvent(event);
  }
}
