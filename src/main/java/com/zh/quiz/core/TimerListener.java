package com.zh.quiz.core;

/**
 * Timer listener callback.
 */
public interface TimerListener {

  /**
   * Called when timer starts.
   *
   * @param duration Duration (in milliseconds) of the timer.
   */
  default void onStart(long duration) {
    TimerListenerDefaults.notifyStart(this, duration);
  }

  /**
   * Called every interval while the timer is running.
   *
   * @param millisLeft Remaining milliseconds.
   */
  default void onTick(long millisLeft) {
    TimerListenerDefaults.notifyTick(this, millisLeft);
  }

  /**
   * Called when timer finished.
   */
  default void onFinish() {
    TimerListenerDefaults.notifyFinish(this);
  }

  /**
   * Default implementation.
   */
  final class TimerListenerDefaults {

    public static void notifyStart(TimerListener self, long duration) {
    }

    public static void notifyTick(TimerListener self, long millisLeft) {
    }

    public static void notifyFinish(TimerListener self) {
    }
  }
}
