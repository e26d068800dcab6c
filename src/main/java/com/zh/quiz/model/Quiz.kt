/*
 * Bundles a quiz into one Parcelable: its identifier, mode, title, cover image, the QuizableItem
 * it covers and its questions. Strings and enum names are written directly. The item goes through
 * writeParcelable, which records its concrete class, and the questions go as a count followed by
 * each Question inline.
 */
package com.zh.quiz.model

import android.os.Parcel
import android.os.Parcelable

data class Quiz(
        val uuid: String,
        val quizMode: QuizMode,
        val title: String,
        val imageUrl: String,
        val quizableItem: QuizableItem,
        val questions: List<Question>): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uuid)
        writeString(quizMode.name)
        writeString(title)
        writeString(imageUrl)
        // writeParcelable stores the item's class name, so readParcelable can use the class loader
        // below to rebuild the concrete subtype, such as Genre.
        writeParcelable(quizableItem, flags)
        // This uses the same count-then-items layout as the choices inside each Question.
        writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<Quiz>{
            override fun createFromParcel(parcel: Parcel): Quiz = with(parcel){
                Quiz(
                        uuid = readString(),
                        quizMode = QuizMode.valueOf(readString()),
                        title = readString(),
                        imageUrl = readString(),
                        quizableItem = readParcelable(Quiz::class.java.classLoader),
                        questions = readInt().let { count ->
                            ArrayList<Question>(count).apply {
                                repeat(count) {
                                    add(Question.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<Quiz?> {
                return arrayOfNulls(size)
            }

        }
    }

}
