/*
 * Empty abstract base that makes its subclasses Parcelable without adding any members.
 */
package com.zh.quiz.model;

import android.os.Parcelable;

public abstract class QuizableItem implements Parcelable {
}
