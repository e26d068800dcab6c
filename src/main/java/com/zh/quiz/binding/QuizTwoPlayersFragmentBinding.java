/*
 * Binds the two-player quiz layout. Each player gets an answer choices view and a score text. Both
 * players share one circular progress bar, error text, loading bar, next button, question view
 * group and cover image. inflate creates quiz_two_players_fragment and hands its root to bind.
 * bind resolves eleven IDs in a fixed sequence and, if any returns null, throws naming the first
 * one before any binding exists. The rolloutView ID is checked but not kept, so removing it from
 * the layout breaks binding.
 */
package com.zh.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zh.quiz.R;
import com.zh.quiz.ui.customview.ChoicesView;
import com.zh.quiz.ui.customview.QuizImageView;

public final class QuizTwoPlayersFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The player 1 and player 2 fields come from IDs suffixed 1 and 2; bind checks player 1's
   * choices before player 2's, so if both are absent the message names choicesViewPlayer1.
   */
  @NonNull
  public final ChoicesView choicesViewPlayer1;

  @NonNull
  public final ChoicesView choicesViewPlayer2;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Button nextButton;

  /**
   * Group helper from ConstraintLayout; its visibility is pushed to the views it references, so
   * hiding it hides all of them together.
   */
  @NonNull
  public final Group questionViews;

  @NonNull
  public final QuizImageView quizCoverImageView;

  @NonNull
  public final TextView scoreTextView1;

  @NonNull
  public final TextView scoreTextView2;

  private QuizTwoPlayersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChoicesView choicesViewPlayer1, @NonNull ChoicesView choicesViewPlayer2,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView errorTextView,
      @NonNull ProgressBar loadingProgressBar, @NonNull Button nextButton,
      @NonNull Group questionViews, @NonNull QuizImageView quizCoverImageView,
      @NonNull View rolloutView, @NonNull TextView scoreTextView1,
      @NonNull TextView scoreTextView2) {
    this.rootView = rootView;
    this.choicesViewPlayer1 = choicesViewPlayer1;
    this.choicesViewPlayer2 = choicesViewPlayer2;
    this.circularProgressBar = circularProgressBar;
    this.errorTextView = errorTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
    this.questionViews = questionViews;
    this.quizCoverImageView = quizCoverImageView;
    this.scoreTextView1 = scoreTextView1;
    this.scoreTextView2 = scoreTextView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizTwoPlayersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind casts to ConstraintLayout;
    // passing parent still lets it produce layout params for that root.
    View root = inflater.inflate(R.layout.quiz_two_players_fragment, parent, false);
    if (attachToParent) {
      // Null parent plus attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizTwoPlayersFragmentBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choicesViewPlayer1;
      ChoicesView choicesViewPlayer1 = rootView.findViewById(id);
      if (choicesViewPlayer1 == null) {
        break missingId;
      }

      id = R.id.choicesViewPlayer2;
      ChoicesView choicesViewPlayer2 = rootView.findViewById(id);
      if (choicesViewPlayer2 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      // CircularProgressBar comes from a third-party library; like the other typed lookups, a
      // wrong class under this ID throws ClassCastException instead of the missing-view error.
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionViews;
      Group questionViews = rootView.findViewById(id);
      if (questionViews == null) {
        break missingId;
      }

      id = R.id.quizCoverImageView;
      QuizImageView quizCoverImageView = rootView.findViewById(id);
      if (quizCoverImageView == null) {
        break missingId;
      }

      id = R.id.rolloutView;
      View rolloutView = rootView.findViewById(id);
      if (rolloutView == null) {
        break missingId;
      }

      id = R.id.scoreTextView1;
      TextView scoreTextView1 = rootView.findViewById(id);
      if (scoreTextView1 == null) {
        break missingId;
      }

      id = R.id.scoreTextView2;
      TextView scoreTextView2 = rootView.findViewById(id);
      if (scoreTextView2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven views are found, so a root of
      // another type with all IDs present throws ClassCastException here.
      return new QuizTwoPlayersFragmentBinding((ConstraintLayout) rootView, choicesViewPlayer1,
          choicesViewPlayer2, circularProgressBar, errorTextView, loadingProgressBar, nextButton,
          questionViews, quizCoverImageView, rolloutView, scoreTextView1, scoreTextView2);
    }
    // id is whichever lookup broke out, e.g. scoreTextView2 when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
