package com.zh.quiz.core;

/**
 * Factory that creates a new {@link QuizTimer} on each request.
 */
public final class QuizTimerProvider implements dagger.internal.Factory<QuizTimer> {
  private final static QuizTimerProvider instance = new QuizTimerProvider();

  public static QuizTimerProvider getInstance() {
    return instance;
  }

  public static QuizTimer newInstance() {
    return new QuizTimer();
  }

  @Override
  public QuizTimer get() {
    return newInstance();
  }
}
