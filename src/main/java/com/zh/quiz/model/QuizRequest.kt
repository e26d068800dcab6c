/*
 * Describes which quiz to build: an id, the QuizableItem it targets, and the quiz and player
 * modes. The fields are parcelled in a fixed order that createFromParcel mirrors.
 */
package com.zh.quiz.model

import android.os.Parcel
import android.os.Parcelable

data class QuizRequest(val quizId: String,
                       val item: QuizableItem,
                       val quizMode: QuizMode,
                       val playerMode: PlayerMode): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(quizId)
        writeParcelable(item, flags)
        writeString(quizMode.name)
        // Both modes travel as enum names, and createFromParcel hands them to valueOf, which
        // throws on a name it does not recognize.
        writeString(playerMode.name)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<QuizRequest>{
            override fun createFromParcel(parcel: Parcel): QuizRequest = with(parcel){
                QuizRequest(
                        quizId = readString(),
                        item = readParcelable(QuizRequest::class.java.classLoader),
                        quizMode = QuizMode.valueOf(readString()),
                        playerMode = PlayerMode.valueOf(readString())
                )
            }

            override fun newArray(size: Int): Array<QuizRequest?> {
                return arrayOfNulls(size)
            }

        }
    }
}
