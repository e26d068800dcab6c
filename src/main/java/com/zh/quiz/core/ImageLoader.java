package com.zh.quiz.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.zh.quiz.R;

/**
 * Image loader helper.
 */
public final class ImageLoader {
  public final static ImageLoader instance = new ImageLoader();

  /**
   * Shared by every loader; both placeholders stay null until initPlaceholders has run.
   */
  public static ColorDrawable grayDrawable;

  public static GradientDrawable grayCircleDrawable;

  private ImageLoader() {}

  /**
   * Call once before any load method; the same color fills both the square and the oval
   * placeholder.
   */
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
                                c.b.a.q.e_2<Drawable> requestListener) {
    c.b.a.i_2 request = (c.b.a.i_2) c.b.a.c_2.u(imageView)
        .t(url)
        .X(grayDrawable);
    request.y0(requestListener);
    request
        .b(c.b.a.q.f_2
            .l0(new f.a.a.a.b_2(25, 4)))
        .w0(imageView);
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
    // Bit 4 forces a circle; otherwise the caller's flag stands. Mask 6 gives a circle, mask 3
    // keeps isCircle.
    if ((mask & 4) != 0) {
      isCircle = true;
    }

    imageLoader.loadImageOrCircle(imageView, url, isCircle);
  }

  /**
   * Non-circle loads pass null instead of the gray square that the other loaders use.
   */
  public final void loadImageOrCircle(ImageView imageView,
                                      String url,
                                      boolean isCircle) {
    ((c.b.a.i_2) ((c.b.a.i_2) c.b.a.c_2.u(imageView)
        .t(url)
        .X(isCircle ? grayCircleDrawable : (Drawable) null))
        .f())
        .w0(imageView);
  }

  public final void loadResource(ImageView imageView,
                                 int resourceId) {
    ((c.b.a.i_2) ((c.b.a.i_2) c.b.a.c_2.u(imageView)
        .s(b.h.d.a.d(imageView.getContext(), resourceId))
        .X(grayDrawable))
        .e()).w0(imageView);
  }

  public final void loadImage(ImageView imageView,
                              String url) {
    ((c.b.a.i_2) c.b.a.c_2.u(imageView)
        .t(url)
        .X(grayDrawable))
        .w0(imageView);
  }
}
