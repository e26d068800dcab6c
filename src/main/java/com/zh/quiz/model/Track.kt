package com.zh.quiz.model

import com.google.gson.annotations.SerializedName

/**
 * Only trackId, title and trackPosition carry SerializedName names; artist and album may be null.
 */
data class Track(
    @SerializedName("id") var trackId: Int,
    @SerializedName("title") var title: String,
    @SerializedName("track_position") var trackPosition: Int,
    var artist_id: Int,
    val artist: Artist?,
    val preview: String,
    val album: Album?
)
