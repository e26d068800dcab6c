/*
 * Models one timed quiz question with its type, image, text and answer choices, and writes it into
 * a Parcel by hand. The enum travels as its name, the choices as a count followed by each Choice
 * written inline, and the optional preview URL comes last. createFromParcel must read fields in
 * exactly this order, because the Parcel holds no field names.
 */
package com.zh.quiz.model

import android.os.Parcel
import android.os.Parcelable

data class Question @JvmOverloads constructor(val questionType: QuestionType,
                    val image: String,
                    val question: String,
                    val time: Int,
                    val choices: List<Choice>,
                    var previewUrl: String? = null): Parcelable {
       override fun describeContents(): Int = 0

       override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
              // The type is stored by name so that valueOf can restore it. An unknown name makes
              // valueOf throw IllegalArgumentException.
              writeString(questionType.name)
              writeString(image)
              writeString(question)
              writeInt(time)
              // The count comes first so the reader knows how many Choice entries follow. An empty
              // list writes just 0, and nothing is read back for it.
              writeInt(choices.size)
              choices.forEach {
                     it.writeToParcel(this, 0)
              }
              // writeString accepts null, so a missing preview URL round-trips as null.
              writeString(previewUrl)
       }

       companion object {
              @JvmField val CREATOR = object: Parcelable.Creator<Question>{
                     override fun createFromParcel(parcel: Parcel): Question = with(parcel){
                            Question(
                                    questionType = QuestionType.valueOf(readString()),
                                    image = readString(),
                                    question = readString(),
                                    time = readInt(),
                                    choices = readInt().let { count ->
                                           ArrayList<Choice>(count).apply {
                                                  repeat(count) {
                                                         add(Choice.CREATOR.createFromParcel(parcel))
                                                  }
                                           }
                                    },
                                    previewUrl = readString()
                            )
                     }

                     override fun newArray(size: Int): Array<Question?> {
                            return arrayOfNulls(size)
                     }

              }
       }

}
