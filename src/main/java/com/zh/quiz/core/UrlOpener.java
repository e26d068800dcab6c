package com.zh.quiz.core;

import android.content.Context;
import android.net.Uri;

public final class UrlOpener {
  public final static UrlOpener instance = new UrlOpener();

  private UrlOpener() {}

  /**
   * Uri.parse does not validate the string; a malformed url is passed on as is.
   */
  public final void openUrl(Context context, String url) {
    b.c.b.b_2.a builder = new b.c.b.b_2.a();

    builder.b(2);
    b.c.b.b_2 customTabs = builder.a();
    customTabs.a(context, Uri.parse(url));
  }
}
