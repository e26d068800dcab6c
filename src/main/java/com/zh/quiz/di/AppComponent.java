/*
 * Injection contract: Builder takes the Application, and build yields a component that injects
 * QuizApp.
 */
package com.zh.quiz.di;

import android.app.Application;

import com.zh.quiz.QuizApp;

public interface AppComponent {

    void inject(QuizApp application);

    interface Builder {
        Builder application(Application application);
        AppComponent build();
    }

}
