/*
 * The three states a screen's data load passes through: loading, success and error. Callers can
 * switch on the subclass or compare against its single shared instance.
 */
package com.zh.quiz.ui.decor;

/**
 * Each state has one shared instance and a private constructor, so states can be compared with ==.
 */
public abstract class LoadState {

  public final static class Error extends LoadState {
    public final static Error instance = new Error();

    private Error() {
    }
  }

  public final static class Success extends LoadState {
    public final static Success instance = new Success();

    private Success() {
    }
  }

  public final static class Loading extends LoadState {
    public final static Loading instance = new Loading();

    private Loading() {
    }
  }
}
