package com.zh.quiz.core;

import android.content.Context;

/**
 * The private constructor leaves instance as the only tracker.
 */
public final class AnalyticsTracker {
  public final static AnalyticsTracker instance = new AnalyticsTracker();

  private AnalyticsTracker() {}

  public final void init(Context context) {
    c.a.a.b_2.a().o(context, "YOUR_ANALYTICS_API_KEY");
  }

  public final void trackEvent(Context context, String event) {
    c.a.a.b_2.a().v(event);
  }

  public final void trackEvent(String event) {
    c.a.a.b_2.a().v(event);
  }
}
