/*
 * Carries one answer option and whether it is correct, flattened into a Parcel so it can be passed
 * between Android components.
 */
package com.zh.quiz.model

import android.os.Parcel
import android.os.Parcelable

data class Choice(val answer: String,
                  val correct: Boolean): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(answer)
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        writeInt(if(correct) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<Choice>{
            override fun createFromParcel(parcel: Parcel): Choice = with(parcel){
                Choice(
                        answer = readString(),
                        correct = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Choice?> {
                return arrayOfNulls(size)
            }

        }
    }
}
