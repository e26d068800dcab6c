/*
 * Four question kinds; QuizImageView picks its image style from ALBUM_COVER and TRACK_PREVIEW.
 */
package com.zh.quiz.model;

public enum QuestionType {
    ALBUM_COVER,
    TRACK_PREVIEW,
    TRACK_POSITION,
    RELEASE_DATE
}
