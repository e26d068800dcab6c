/*
 * Carries the single PlayerMode navigation argument of a search screen and rebuilds it from a
 * Bundle. fromBundle delegates to the shared Factory, which requires the playerMode key, reads it,
 * and throws if it is absent or null, so every instance holds a non-null mode. equals and hashCode
 * depend only on that mode.
 */
package com.zh.quiz.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zh.quiz.model.PlayerMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SearchFragmentArgs implements NavArgs {
    private final PlayerMode playerMode;

    public SearchFragmentArgs(PlayerMode playerMode) {
        Intrinsics.checkNotNullParameter(playerMode, "playerMode");
        this.playerMode = playerMode;
    }

    public final PlayerMode getPlayerMode() {
        return playerMode;
    }

    /**
     * Throws IllegalArgumentException when playerMode is missing or null.
     */
    public static final SearchFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SearchFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set first so the Bundle can rebuild the PlayerMode value with the app's class
            // loader.
            bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("playerMode")) {
                throw new IllegalArgumentException("Required argument \"playerMode\" is missing and does not have an android:defaultValue");
            }
            // Passes if PlayerMode is Parcelable or Serializable; an enum counts as Serializable.
            if (!Parcelable.class.isAssignableFrom(PlayerMode.class) && !Serializable.class.isAssignableFrom(PlayerMode.class)) {
                throw new UnsupportedOperationException(PlayerMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object, so this cast throws ClassCastException if a value of
            // another type was stored under this key.
            PlayerMode playerMode = (PlayerMode) bundle.get("playerMode");
            if (playerMode == null) {
                throw new IllegalArgumentException("Argument \"playerMode\" is marked as non-null but was passed a null value.");
            }
            return new SearchFragmentArgs(playerMode);
        }
    }

    @Override
    public int hashCode() {
        // With a single field, the hash is just the mode's own hash.
        return (playerMode != null ? playerMode.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchFragmentArgs) {
                SearchFragmentArgs s = (SearchFragmentArgs) other;
                if (Intrinsics.areEqual(playerMode, s.playerMode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SearchFragmentArgs(playerMode=" + playerMode + ")";
    }
}
