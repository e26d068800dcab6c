/*
 * Three state constants, SUCCESS, ERROR and LOADING, with no data attached to them.
 */
package com.zh.quiz.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
