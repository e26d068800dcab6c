/*
 * Runs one countdown at a time and passes its events on to a set of TimerListener objects. start
 * cancels any running countdown, calls onStart on each listener, then starts a new countdown that
 * ticks every 60 ms. cancel stops it without calling onFinish.
 */
package com.zh.quiz.core;

import android.os.CountDownTimer;

import java.util.HashSet;

/**
 * Helper class wrapping Android countdown timer.
 */
public final class QuizTimer {
  private CountDownTimer timer = null;

  /**
   * As a HashSet, it registers a listener added twice only once, and callback order is not fixed.
   */
  private final HashSet<TimerListener> listeners = new HashSet<>();

  /**
   * Start timer with specified duration.
   *
   * @param duration Duration (in milliseconds).
   */
  public final void start(final long duration) {
    if (timer != null) {
      timer.cancel();
    }

    timer = new CountDownTimer(duration, 60) {

      @Override
      public void onTick(long millisUntilFinished) {
        // Reads the live set on each tick, so listeners added after start still receive later
        // callbacks.
        for (TimerListener listener : listeners) {
          listener.onTick(millisUntilFinished);
        }
      }

      @Override
      public void onFinish() {
        for (TimerListener listener : listeners) {
          listener.onFinish();
        }
      }
    };

    for (TimerListener listener : listeners) {
      listener.onStart(duration);
    }

    timer.start();
  }

  /**
   * Cancel timer.
   */
  public final void cancel() {
    if (timer != null) {
      timer.cancel();
    }
  }

  /**
   * Add listener.
   */
  public final void addListener(TimerListener listener) {
    listeners.add(listener);
  }

  /**
   * Remove listener.
   */
  public final void removeListener(TimerListener listener) {
    listeners.remove(listener);
  }
}
