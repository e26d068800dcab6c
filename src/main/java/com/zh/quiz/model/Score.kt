/*
 * Holds a quiz result and makes it Parcelable by hand: writeToParcel writes the four counts then
 * quizId, and the private constructor reads them back through CREATOR.
 */
package com.zh.quiz.model

import android.os.Parcel
import android.os.Parcelable

data class Score(
    val points: Int,
    val numCorrectAnswers: Int,
    val numAnswers: Int,
    val numTotalQuestions: Int,
    val quizId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(points)
            writeInt(numCorrectAnswers)
            writeInt(numAnswers)
            writeInt(numTotalQuestions)
            writeString(quizId)
        }
    }

    companion object CREATOR : Parcelable.Creator<Score> {
        override fun createFromParcel(source: Parcel): Score = Score(source)
        override fun newArray(size: Int): Array<Score?> = arrayOfNulls(size)
    }

    /**
     * Reads must follow the write order in writeToParcel exactly; reordering either side would
     * shift values between fields.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

}
