/*
 * Empty marker: FragmentCallbacks injects only fragments that implement this interface.
 */
package com.zh.quiz.di;

public interface ComponentMarker {
}
