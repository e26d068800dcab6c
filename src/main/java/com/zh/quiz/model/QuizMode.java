/*
 * Two constants, ARTIST and GENRE, carrying no fields or methods of their own.
 */
package com.zh.quiz.model;

public enum QuizMode {
    ARTIST,
    GENRE
}
