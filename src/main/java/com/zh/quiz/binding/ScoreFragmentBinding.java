/*
 * Binds the single-player score screen. It exposes the artists list, the high score and score
 * texts, the loading bar, the play-related text, the quiz cover and title, and a Lottie trophy
 * animation view. inflate creates score_fragment, and bind finds nine IDs in order. bind stops at
 * the first absent ID and turns its resource name into the exception message. The
 * returnStartButton view must be present for binding, but callers get no field for it.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zh.quiz.R;

public final class ScoreFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView artistsRecyclerView;

  @NonNull
  public final TextView highScoreTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView playRelatedTextView;

  /**
   * Typed as a plain ImageView here, so the view with ID quizCoverImageView in this layout only
   * needs to be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView quizCoverImageView;

  @NonNull
  public final TextView quizTitleTextView;

  @NonNull
  public final TextView scoreTextView;

  /**
   * LottieAnimationView from the Lottie library; bind casts to it on assignment, so a different
   * class under ID trophyView throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView trophyView;

  private ScoreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView artistsRecyclerView, @NonNull TextView highScoreTextView,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView playRelatedTextView,
      @NonNull ImageView quizCoverImageView, @NonNull TextView quizTitleTextView,
      @NonNull Button returnStartButton, @NonNull TextView scoreTextView,
      @NonNull LottieAnimationView trophyView) {
    this.rootView = rootView;
    this.artistsRecyclerView = artistsRecyclerView;
    this.highScoreTextView = highScoreTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.playRelatedTextView = playRelatedTextView;
    this.quizCoverImageView = quizCoverImageView;
    this.quizTitleTextView = quizTitleTextView;
    this.scoreTextView = scoreTextView;
    this.trophyView = trophyView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns score_fragment's own root; if parent is given it still
    // contributes layout params, and the view is attached afterwards only on request.
    View root = inflater.inflate(R.layout.score_fragment, parent, false);
    // attachToParent true with a null parent makes the next call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.artistsRecyclerView;
      RecyclerView artistsRecyclerView = rootView.findViewById(id);
      if (artistsRecyclerView == null) {
        break missingId;
      }

      id = R.id.highScoreTextView;
      TextView highScoreTextView = rootView.findViewById(id);
      if (highScoreTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.playRelatedTextView;
      TextView playRelatedTextView = rootView.findViewById(id);
      if (playRelatedTextView == null) {
        break missingId;
      }

      id = R.id.quizCoverImageView;
      ImageView quizCoverImageView = rootView.findViewById(id);
      if (quizCoverImageView == null) {
        break missingId;
      }

      id = R.id.quizTitleTextView;
      TextView quizTitleTextView = rootView.findViewById(id);
      if (quizTitleTextView == null) {
        break missingId;
      }

      id = R.id.returnStartButton;
      Button returnStartButton = rootView.findViewById(id);
      if (returnStartButton == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = rootView.findViewById(id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.trophyView;
      LottieAnimationView trophyView = rootView.findViewById(id);
      if (trophyView == null) {
        break missingId;
      }

      // The root cast happens last, after all nine lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ScoreFragmentBinding((ConstraintLayout) rootView, artistsRecyclerView,
          highScoreTextView, loadingProgressBar, playRelatedTextView, quizCoverImageView,
          quizTitleTextView, returnStartButton, scoreTextView, trophyView);
    }
    // A missing artistsRecyclerView, for example, is reported before any later view is even looked
    // up, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
