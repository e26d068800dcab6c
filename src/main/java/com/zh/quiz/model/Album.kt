/*
 * Models an album parsed by Gson. It derives the release year and decides whether titles are
 * distinct enough from other albums and whether the album passes a name filter.
 */
package com.zh.quiz.model

import com.google.gson.annotations.SerializedName
import com.zh.quiz.api.response.TrackListResponse
import java.util.Locale

data class Album(
    @SerializedName("id") var albumId: Int,
    @SerializedName("title") var title: String,
    @SerializedName("record_type") var recordType: String,
    @SerializedName("cover_medium") var cover: String,
    @SerializedName("cover_big") var coverBig: String,
    @SerializedName("release_date") var releaseDate: String,
    var artist_id: Int,
    var fans: Int,
    @SerializedName("tracks") var trackListResponse: TrackListResponse? = null
) {
    /**
     * Takes the part before the first dash, e.g. "2019-05-10" gives 2019; toInt throws if that
     * part isn't numeric.
     */
    val releaseYear : Int
        get() = releaseDate.split('-')[0].toInt()

    /**
     * Equal albums are never different; otherwise "Abbey Road" vs "Abbey Road (Remastered)"
     * lowercases to titles where one contains the other, so it returns false.
     */
    fun isDifferentFrom(album: Album) = if (this == album) {
        false
    } else {
        val thisTitle = title.toLowerCase(Locale.getDefault())
        val albumTitle = album.title.toLowerCase(Locale.getDefault())
        // Not different if this title contains album's title or album's title contains this one
        !thisTitle.contains(albumTitle) && !albumTitle.contains(thisTitle)
    }

    /**
     * True only if no album in the list is similar; an empty list gives true.
     */
    fun isDifferentFrom(albums: List<Album>): Boolean {
        albums.forEach {
            if (!isDifferentFrom(it)) return false
        }
        return true
    }

    /**
     * True only for record type "album" whose lowercased title contains none of the filtered
     * names.
     */
    fun isNotRealAlbum(): Boolean {
        if (recordType == "album") {
            AlbumKt.filteredAlbumNames.forEach {
                if (title.toLowerCase(Locale.getDefault()).contains(it)) {
                    return false
                }
            }
            return true
        }
        return false
    }
}
