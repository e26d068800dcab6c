/*
 * Builds MainActivity through AppTestSupport.launch and uses its screen, shownTexts, click, search
 * and rows helpers to read the current fragment and its visible texts.
 */
package com.zh.quiz

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a user would (README): QuizApp, then MainActivity, under Robolectric with the
 * music API stand-in; prints what the screen shows, and with -Dsearch=... the artists found.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher : AppTestSupport() {

    @Test
    fun run() {
        val activity = launch()
        println("Screen: " + activity.screen().javaClass.simpleName + " " + activity.screen().requireView().shownTexts().map { it.text })
        // When the search property is not set, the run ends after printing the first screen.
        val query = System.getProperty("search") ?: return
        val search = activity.click(R.id.artistsMode)
        search.search(query)
        val rows = search.rows(R.id.artistsRecyclerView)
        println("Search '$query': " + rows.titles())
    }
}
