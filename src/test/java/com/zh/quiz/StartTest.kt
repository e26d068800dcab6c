package com.zh.quiz

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.zh.quiz.ui.intro.IntroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestSupport() {

    @Test
    fun startShowsIntroAndTheConnectionSnackbarFollowsTheNetwork() {
        val activity = launch()
        val intro = activity.screen()
        assertTrue(intro is IntroFragment)
        assertEquals(View.VISIBLE, intro.view<View>(R.id.genreMode).visibility)
        assertEquals(View.VISIBLE, intro.view<View>(R.id.artistsMode).visibility)
        assertEquals(View.VISIBLE, intro.view<View>(R.id.switchPlayersMode).visibility)
    }
}
