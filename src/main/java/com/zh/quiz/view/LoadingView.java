/*
 * Three callbacks that switch a screen between its progress, normal and error displays.
 */
package com.zh.quiz.view;

/**
 * A screen that shows a load in progress, its end, or its failure.
 */
public interface LoadingView {
  void showLoading();

  void hideLoading();

  void showError();
}
