/*
 * Maps a radio entry from JSON, filling trackList from the tracklist key.
 */
package com.zh.quiz.model

import com.google.gson.annotations.SerializedName

data class Radio(
    val id: String,
    @SerializedName("tracklist")
    val trackList: String
)
