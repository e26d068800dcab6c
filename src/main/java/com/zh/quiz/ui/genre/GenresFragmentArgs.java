/*
 * Holds the navigation argument of the genres screen, a single non-null PlayerMode. fromBundle
 * reads it from a Bundle under the key "playerMode" and throws if the key is missing or the value
 * is null. equals, hashCode and toString depend only on that mode, so two instances with the same
 * mode compare equal.
 */
package com.zh.quiz.ui.genre;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zh.quiz.model.PlayerMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class GenresFragmentArgs implements NavArgs {
   @NotNull
   public static final GenresFragmentArgs.Companion Companion = new GenresFragmentArgs.Companion((DefaultConstructorMarker)null);
   @NotNull
   private final PlayerMode playerMode;

   public GenresFragmentArgs(@NotNull PlayerMode playerMode) {
      super();
      this.playerMode = playerMode;
   }

   public static final GenresFragmentArgs fromBundle(@NotNull Bundle bundle) {
      return GenresFragmentArgs.Companion.fromBundle(bundle);
   }

   @NotNull
   public final PlayerMode getPlayerMode() {
      return this.playerMode;
   }

   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof GenresFragmentArgs) {
            GenresFragmentArgs otherArgs = (GenresFragmentArgs)other;
            if (Intrinsics.areEqual(this.playerMode, otherArgs.playerMode)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      PlayerMode mode = this.playerMode;
      // A null mode hashes to 0, in line with equals, which treats two null modes as equal.
      return mode != null ? mode.hashCode() : 0;
   }

   @NotNull
   public String toString() {
      return "GenresFragmentArgs(playerMode=" + this.playerMode + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      @NotNull
      public final GenresFragmentArgs fromBundle(@NotNull Bundle bundle) {
         // The class loader is set before reading, so a PlayerMode stored as Parcelable or
         // Serializable can be unmarshalled with the app's own classes.
         bundle.setClassLoader(GenresFragmentArgs.class.getClassLoader());
         if (!bundle.containsKey("playerMode")) {
            throw new IllegalArgumentException("Required argument \"playerMode\" is missing and does not have an android:defaultValue");
         } else if (Parcelable.class.isAssignableFrom(PlayerMode.class) || Serializable.class.isAssignableFrom(PlayerMode.class)) {
            // Bundle.get returns Object, so the cast throws ClassCastException if another type was
            // stored under this key.
            PlayerMode playerMode = (PlayerMode)bundle.get("playerMode");
            if (playerMode == null) {
               throw new IllegalArgumentException("Argument \"playerMode\" is marked as non-null but was passed a null value.");
            } else {
               return new GenresFragmentArgs(playerMode);
            }
         } else {
            throw new UnsupportedOperationException(PlayerMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      /**
       * The marker argument exists only to give a constructor distinct from the private one; it is
       * called with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
