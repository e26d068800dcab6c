package com.zh.quiz.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l;

/**
 * Handles one fragment lifecycle callback and passes only marked fragments on.
 */
public final class FragmentCallbacks extends l.f_2 {

    FragmentCallbacks() {
    }

    @Override
    public void c(l fm, Fragment f, Bundle savedInstanceState) {
        // Fragments without ComponentMarker are left untouched.
        if (f instanceof ComponentMarker) {
            d.a.f.a.b(f);
        }
    }
}
