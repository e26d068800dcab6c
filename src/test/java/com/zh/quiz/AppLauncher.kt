package com.zh.quiz

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a user would (README): QuizApp, then MainActivity, under Robolectric with the
 * music API stand-in; prints what the screen shows, and with -Dsearch=... the artists found.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher : AppTestSupport() {

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun run() {
        val activity = launch()
        println("Screen: " + activity.screen().javaClass.simpleName + " " + texts(activity.screen().requireView()))
        val query = System.getProperty("search") ?: return
        val search = activity.click(R.id.artistsMode)
        search.search(query)
        val rows = search.rows(R.id.artistsRecyclerView)
        println("Search '$query': " + rows.map { it.findViewById<TextView>(R.id.titleTextView).text })
    }
}
