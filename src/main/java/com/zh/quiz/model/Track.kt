package com.zh.quiz.model

import c.c.b.v.c_2

/**
 * Only trackId, title and trackPosition carry c_2 names; artist and album may be null.
 */
data class Track(
    @c_2("id") var trackId: Int,
    @c_2("title") var title: String,
    @c_2("track_position") var trackPosition: Int,
    var artist_id: Int,
    val artist: Artist?,
    val preview: String,
    val album: Album?
)
