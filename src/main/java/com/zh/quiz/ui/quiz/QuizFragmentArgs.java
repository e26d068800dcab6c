/*
 * Holds the navigation argument of the quiz screen, a single non-null QuizRequest. fromBundle
 * reads the request from a Bundle under the key "quizRequest". It throws IllegalArgumentException
 * when the key is absent or the stored value is null. equals, hashCode and toString look only at
 * the request, so two instances carrying equal requests are interchangeable.
 */
package com.zh.quiz.ui.quiz;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zh.quiz.model.QuizRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class QuizFragmentArgs implements NavArgs {
   @NotNull
   public static final QuizFragmentArgs.Companion Companion = new QuizFragmentArgs.Companion((DefaultConstructorMarker)null);
   @NotNull
   private final QuizRequest quizRequest;

   public QuizFragmentArgs(@NotNull QuizRequest quizRequest) {
      super();
      this.quizRequest = quizRequest;
   }

   public static final QuizFragmentArgs fromBundle(@NotNull Bundle bundle) {
      return QuizFragmentArgs.Companion.fromBundle(bundle);
   }

   @NotNull
   public final QuizRequest getQuizRequest() {
      return this.quizRequest;
   }

   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof QuizFragmentArgs) {
            QuizFragmentArgs otherArgs = (QuizFragmentArgs)other;
            if (Intrinsics.areEqual(this.quizRequest, otherArgs.quizRequest)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      QuizRequest request = this.quizRequest;
      // Returns 0 for a null request, which keeps it consistent with equals.
      return request != null ? request.hashCode() : 0;
   }

   @NotNull
   public String toString() {
      return "QuizFragmentArgs(quizRequest=" + this.quizRequest + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      @NotNull
      public final QuizFragmentArgs fromBundle(@NotNull Bundle bundle) {
         // Installing this class's loader lets a Parcelable or Serializable QuizRequest be rebuilt
         // from the bundle's data.
         bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
         if (!bundle.containsKey("quizRequest")) {
            throw new IllegalArgumentException("Required argument \"quizRequest\" is missing and does not have an android:defaultValue");
         } else if (Parcelable.class.isAssignableFrom(QuizRequest.class) || Serializable.class.isAssignableFrom(QuizRequest.class)) {
            // A value of another type under "quizRequest" makes this cast throw ClassCastException
            // rather than one of the exceptions above.
            QuizRequest quizRequest = (QuizRequest)bundle.get("quizRequest");
            if (quizRequest == null) {
               throw new IllegalArgumentException("Argument \"quizRequest\" is marked as non-null but was passed a null value.");
            } else {
               return new QuizFragmentArgs(quizRequest);
            }
         } else {
            throw new UnsupportedOperationException(QuizRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      /**
       * Used only to build the Companion field, with a null marker; it simply forwards to the
       * private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
