/*
 * Loads remote URLs or drawable resources into ImageViews with Glide, using shared gray
 * placeholders. initPlaceholders builds those placeholders from the app's gray color and stores
 * them in static fields, so they stay null until it has run once. Each load method starts a new
 * Glide request tied to the target view and writes the result straight into that view.
 */
package com.zh.quiz.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.zh.quiz.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loader helper.
 */
public final class ImageLoader {
  public final static ImageLoader instance = new ImageLoader();

  /**
   * Gray rectangle placeholder that the blurred, resource and plain loads share; it is rebuilt on
   * each initPlaceholders call.
   */
  public static ColorDrawable grayDrawable;

  /**
   * Oval version of the same gray, used only by circle loads.
   */
  public static GradientDrawable grayCircleDrawable;

  private ImageLoader() {}

  public final void initPlaceholders(Context context) {
    int color = context.getColor(R.color.gray);

    grayDrawable = new ColorDrawable(color);

    GradientDrawable shape = new GradientDrawable();
    shape.setShape(GradientDrawable.OVAL);
    shape.setColor(color);

    grayCircleDrawable = shape;
  }

  public final void loadBlurred(ImageView imageView,
                                String url,
                                RequestListener<Drawable> requestListener) {
    // BlurTransformation(25, 4) shrinks the bitmap by a factor of 4 and then blurs it with radius
    // 25. The listener is told whether the load succeeded or failed.
    Glide.with(imageView)
        .load(url)
        .placeholder(grayDrawable)
        .listener(requestListener)
        .apply(RequestOptions
            .bitmapTransform(new BlurTransformation(25, 4)))
        .into(imageView);
  }

  /**
   * Calls {@link #loadImageOrCircle(ImageView, String, boolean)}, using true for isCircle
   * when the mask has bit 4 set.
   */
  public static void loadImageOrCircleDefault(ImageLoader imageLoader,
                                              ImageView imageView,
                                              String url,
                                              boolean isCircle,
                                              int mask,
                                              Object marker) {
    // Bit 4 of the mask forces isCircle to true whatever the caller passed. For example, mask 5
    // (binary 101) gives true, while mask 2 keeps the passed value.
    if ((mask & 4) != 0) {
      isCircle = true;
    }

    imageLoader.loadImageOrCircle(imageView, url, isCircle);
  }

  public final void loadImageOrCircle(ImageView imageView,
                                      String url,
                                      boolean isCircle) {
    // circleCrop is applied in both cases. isCircle only chooses between the gray circle
    // placeholder and no placeholder while the image loads.
    Glide.with(imageView)
        .load(url)
        .placeholder(isCircle ? grayCircleDrawable : null)
        .circleCrop()
        .into(imageView);
  }

  public final void loadResource(ImageView imageView,
                                 int resourceId) {
    // The drawable is resolved from the view's own context before Glide gets it, then it is
    // center-cropped to fill the view.
    Glide.with(imageView)
        .load(ContextCompat.getDrawable(imageView.getContext(), resourceId))
        .placeholder(grayDrawable)
        .centerCrop().into(imageView);
  }

  public final void loadImage(ImageView imageView,
                              String url) {
    Glide.with(imageView)
        .load(url)
        .placeholder(grayDrawable)
        .into(imageView);
  }
}
