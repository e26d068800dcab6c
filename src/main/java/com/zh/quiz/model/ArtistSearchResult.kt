/*
 * Pairs the artist ids found for a query with their total count and a next value.
 */
package com.zh.quiz.model

data class ArtistSearchResult(
    val query: String,
    val artistsIds: List<Int>,
    val totalCount: Int,
    val next: String?
)
