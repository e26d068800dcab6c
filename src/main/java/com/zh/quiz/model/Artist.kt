/*
 * Describes an artist Gson reads by the serialized names, made parcelable by @Parcelize and usable
 * as a QuizableItem.
 */
package com.zh.quiz.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Artist(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("picture_medium") val pictureSmall: String,
    @SerializedName("picture_big") val pictureBig: String,
    @SerializedName("nb_fan") val numFans: Int
) : QuizableItem()
