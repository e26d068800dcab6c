/*
 * Injects each newly created fragment that implements ComponentMarker. AppInitializer registers it
 * recursively, so fragments in child fragment managers are covered too.
 */
package com.zh.quiz.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.support.AndroidSupportInjection;

public final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    FragmentCallbacks() {
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Fragments without the marker are left alone.
        if (f instanceof ComponentMarker) {
            AndroidSupportInjection.inject(f);
        }
    }
}
