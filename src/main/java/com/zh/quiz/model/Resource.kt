/*
 * Pairs an optional payload with a Status and message; only the error factory sets a message, the
 * others passing null over the empty default.
 */
package com.zh.quiz.model

data class Resource<T>(
    var status: Status,
    val data: T?,
    var message: String? = ""
) {
    companion object {
        fun <T> success(data: T?) : Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?) : Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?) : Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
