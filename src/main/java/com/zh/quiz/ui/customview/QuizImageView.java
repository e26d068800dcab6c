/*
 * Displays a quiz image in one of three styles chosen by question type. For ALBUM_COVER, a blurred
 * copy is loaded into an overlay view first. Once that load succeeds or fails, the sharp cover
 * loads underneath and the overlay fades out, and the fade's end listener then hides it. For
 * TRACK_PREVIEW, the image loads through loadImageOrCircle with false, spins with the rotate
 * animation and zooms in. Any other type loads the plain image with the overlay hidden. reset
 * hides the overlay and cancels its fade.
 */
package com.zh.quiz.ui.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zh.quiz.R;
import com.zh.quiz.core.ImageLoader;
import com.zh.quiz.model.QuestionType;

public final class QuizImageView extends ConstraintLayout {
  private ImageView coverImageView;
  private ImageView blurryCoverImageView;
  private Animation rotateAnimation;
  private Animation fadeOutAnimation;

  public final void reset() {
    this.blurryCoverImageView.setVisibility(View.GONE);
    this.fadeOutAnimation.cancel();
  }

  public final void showCover(String coverImage, QuestionType questionType) {
    // Stops a rotation started by an earlier TRACK_PREVIEW so the next image does not keep
    // spinning.
    this.rotateAnimation.cancel();
    if(questionType == QuestionType.ALBUM_COVER) {
      this.blurryCoverImageView.setVisibility(View.VISIBLE);
      // show the blurred cover first, then load the sharp one and fade the blurred one out
      ImageLoader.instance.loadBlurred(this.blurryCoverImageView, coverImage, new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // Returning false lets Glide run its normal failure handling on the target; the sharp cover
          // still loads and the blurred layer fades out.
          ImageLoader.instance.loadImage(coverImageView, coverImage);
          blurryCoverImageView.startAnimation(fadeOutAnimation);
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          // The method returns true, which tells Glide the resource is handled, so Glide will not
          // put it on the target; that is why the drawable is set here by hand.
          blurryCoverImageView.setImageDrawable(resource);
          ImageLoader.instance.loadImage(coverImageView, coverImage);
          blurryCoverImageView.startAnimation(fadeOutAnimation);
          return true;
        }
      });
    } else {
      if(questionType == QuestionType.TRACK_PREVIEW) {
        // Both non-cover branches hide the overlay so a blurred image from an earlier ALBUM_COVER
        // does not cover this one.
        this.blurryCoverImageView.setVisibility(View.GONE);
        ImageLoader.instance.loadImageOrCircle(this.coverImageView, coverImage, false);
        // The rotation and the zoom-in run together on the same view; the rotation is stopped only
        // by the next showCover.
        this.coverImageView.startAnimation(this.rotateAnimation);
        YoYo.with(Techniques.ZoomIn).duration(500).playOn(this.coverImageView);
      } else {
        this.blurryCoverImageView.setVisibility(View.GONE);
        ImageLoader.instance.loadImage(this.coverImageView, coverImage);
      }
    }

  }

  public QuizImageView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public QuizImageView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    this.initViews();
  }

  private void initViews() {
    LayoutInflater.from(this.getContext()).inflate(R.layout.layout_quiz_image, this);
    this.coverImageView = this.findViewById(R.id.coverImageView);
    this.blurryCoverImageView = this.findViewById(R.id.blurryCoverImageView);
    this.rotateAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_rotate);
    this.fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_fade_out);
    // When the fade ends, the overlay is set GONE so it no longer covers the sharp image beneath.
    this.fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        blurryCoverImageView.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationStart(Animation animation) {
      }
    });
  }
}
