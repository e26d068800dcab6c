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
  void onStart(long duration);

  /**
   * Called every interval while the timer is running.
   *
   * @param millisLeft Remaining milliseconds.
   */
  void onTick(long millisLeft);

  /**
   * Called when timer finished.
   */
  void onFinish();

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
