/*
 * Wraps a view's context so that a Material theme overlay, read from the view's attributes or its
 * default style, applies to that view. wrapContext reads the overlay id, and returns the context
 * unchanged when the id is 0 or when the context is already a ContextThemeWrapper built on that
 * same id. Otherwise it wraps the context with the overlay, then force-applies any android:theme
 * or app:theme value on top.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

  private static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};

  private static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

  // android:theme takes precedence over app:theme
  private static int resolveThemeOverlayId(Context context, AttributeSet attributeSet) {
    TypedArray a = context.obtainStyledAttributes(attributeSet, themeAttrs);
    // Index 0 is android.R.attr.theme and index 1 is R.attr.theme, following the order of
    // themeAttrs; 0 means the attribute is unset.
    int resId = a.getResourceId(0, 0);
    int appThemeId = a.getResourceId(1, 0);
    a.recycle();
    return resId != 0 ? resId : appThemeId;
  }

  private static int readMaterialThemeOverlay(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    TypedArray a =
        context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
    int overlayId = a.getResourceId(0, 0);
    a.recycle();
    return overlayId;
  }

  public static Context wrapContext(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    int materialThemeOverlayId = readMaterialThemeOverlay(context, attrs, defStyleAttr, defStyleRes);
    // This check stops a context that was already wrapped with this overlay from being wrapped a
    // second time.
    boolean shouldInsertMaterialThemeOverlay =
        !(context instanceof ContextThemeWrapper)
            || ((ContextThemeWrapper) context).getThemeResId() != materialThemeOverlayId;

    if (materialThemeOverlayId != 0 && shouldInsertMaterialThemeOverlay) {
      ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, materialThemeOverlayId);

      final int overlayId = resolveThemeOverlayId(context, attrs);
      if (overlayId != 0) {
        // Passing true for force lets the view's own theme values override those from the Material
        // overlay.
        contextThemeWrapper.getTheme().applyStyle(overlayId, true /* force */);
      }
      return contextThemeWrapper;
    }
    return context;
  }
}
