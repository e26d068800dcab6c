/*
 * Three player values, FIRST, SECOND and BOTH, passed with each answer by ChoicesView.
 */
package com.zh.quiz.model;

public enum Player {
    FIRST,
    SECOND,
    BOTH
}
