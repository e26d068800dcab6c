/*
 * Opens a web URL in a Custom Tab with the dark color scheme. It parses the string with Uri.parse
 * and launches the tab from the caller's context.
 */
package com.zh.quiz.core;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public final class UrlOpener {
  public final static UrlOpener instance = new UrlOpener();

  private UrlOpener() {}

  public final void openUrl(Context context, String url) {
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK);
    CustomTabsIntent customTabs = builder.build();
    customTabs.launchUrl(context, Uri.parse(url));
  }
}
