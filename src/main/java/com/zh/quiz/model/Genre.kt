/*
 * Describes a genre as a QuizableItem and flattens its three strings into a Parcel.
 */
package com.zh.quiz.model

import android.os.Parcel
import android.os.Parcelable

data class Genre(
        val id: String,
        val name: String,
        val image: String): QuizableItem() {
        override fun describeContents(): Int = 0

        /**
         * The fields are written as id, name, image, the same order createFromParcel reads them
         * back. All three are strings, so reordering either side would swap values without any
         * error.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(id)
                writeString(name)
                writeString(image)
        }

        companion object {
                /**
                 * Genre gets its Parcelable contract through QuizableItem, and this CREATOR lets
                 * readParcelable rebuild a Genre that was written with writeParcelable.
                 */
                @JvmField val CREATOR = object: Parcelable.Creator<Genre>{
                        override fun createFromParcel(parcel: Parcel): Genre = with(parcel){
                                Genre(
                                        id = readString(),
                                        name = readString(),
                                        image = readString()
                                )
                        }

                        override fun newArray(size: Int): Array<Genre?> {
                                return arrayOfNulls(size)
                        }

                }
        }

}
