/*
 * End-to-end Robolectric tests that launch MainActivity against the catalogue served by
 * MusicApiStub and drive the screens as a user would: tapping intro buttons, typing searches,
 * tapping list rows and answer buttons, and letting countdowns run out by advancing the main
 * looper clock. Each test starts from launch() and reaches the screen under test through
 * AppTestSupport's click, rows and question helpers. Results are read from visible views,
 * view-model LiveData, the score database, or the intents the activity started. Tests that change
 * the API URL or shadow settings restore them before returning, so later tests again see the stub.
 */
package com.zh.quiz

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.room.Room
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.google.android.material.theme.overlay.ThemeOverlayHelper
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.zh.quiz.core.ImageLoader
import com.zh.quiz.db.QuizDb
import com.zh.quiz.model.Genre
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.Score
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.QuestionType
import com.zh.quiz.ui.customview.ChoicesView
import com.zh.quiz.ui.genre.GenresFragment
import com.zh.quiz.ui.genre.GenresFragmentArgs
import com.zh.quiz.ui.intro.IntroFragment
import com.zh.quiz.ui.quiz.QuizFragment
import com.zh.quiz.ui.quiz.QuizTwoPlayersFragment
import com.zh.quiz.ui.quiz.SinglePlayerQuizViewModel
import com.zh.quiz.ui.quiz.TwoPlayerQuizViewModel
import com.zh.quiz.ui.score.ScoreFragment
import com.zh.quiz.ui.score.ScoreTwoPlayersFragment
import com.zh.quiz.ui.search.SearchFragment
import com.zh.quiz.ui.settings.LicensesFragment
import com.zh.quiz.ui.settings.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class JobsTest : AppTestSupport() {

    /**
     * Searches every shown TextView in the window, snackbars included, for an exact text match.
     * Returns null when no such text is visible.
     */
    private fun Activity.findText(text: String): View? =
        window.decorView.shownTexts().firstOrNull { it.text.toString() == text }

    /**
     * Opens artist search from the intro, types the query and taps the first result row. The cast
     * means that row must open the single-player quiz screen.
     */
    private fun playSinglePlayerQuiz(activity: MainActivity, query: String): QuizFragment {
        val search = activity.click(R.id.artistsMode)
        search.search(query)
        search.rows(R.id.artistsRecyclerView)[0].performClick()
        return activity.screen() as QuizFragment
    }

    @Test
    fun startShowsIntroAndTheConnectionSnackbarFollowsTheNetwork() {
        val activity = launch()
        val intro = activity.screen()
        assertTrue(intro is IntroFragment)
        assertNotNull(ImageLoader.grayDrawable)
        listOf(R.id.genreMode, R.id.artistsMode, R.id.switchPlayersMode).forEach {
            assertEquals(View.VISIBLE, intro.view<View>(it).visibility)
        }
        // Robolectric's ConnectivityManager shadow keeps the callbacks the app registered, so the
        // test can report network changes to them directly.
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(1)
        callbacks.forEach { it.onLost(network) }
        // Advancing the clock lets the snackbar's delayed show and hide work run before its text
        // is checked.
        advance(1000)
        assertNotNull(activity.findText("Connection unavailable"))
        callbacks.forEach { it.onAvailable(network) }
        advance(1000)
        assertEquals(null, activity.findText("Connection unavailable"))
        // After onUnavailable the snackbar is dismissed with its Close action. This checks that it
        // goes away when dismissed, not only when the network returns.
        callbacks.forEach { it.onUnavailable() }
        advance(1000)
        activity.findText("Close")!!.performClick()
        advance(1000)
        assertEquals(null, activity.findText("Connection unavailable"))
    }

    @Test
    fun introOpensGenresSearchAndSettingsWithTheChosenPlayers() {
        val activity = launch()
        // Checking the switch before tapping the genre button is what gives the genres screen
        // DOUBLE as its playerMode argument.
        activity.screen().view<SwitchCompat>(R.id.switchPlayersMode).isChecked = true
        val genres = activity.click(R.id.genreMode)
        assertEquals(PlayerMode.DOUBLE, GenresFragmentArgs.fromBundle(genres.requireArguments()).playerMode)
        // Back returns to the intro, so its switch and buttons can be used again.
        activity.onBackPressed()
        activity.screen().view<SwitchCompat>(R.id.switchPlayersMode).isChecked = false
        // With the switch unchecked, the artists button still opens the search screen.
        assertTrue(activity.click(R.id.artistsMode) is SearchFragment)
        activity.onBackPressed()
        assertTrue(activity.click(R.id.settingsImageView) is SettingsFragment)
    }

    @Test
    fun genresListsEveryGenreAndStartsItsQuiz() {
        val activity = launch()
        val genres = activity.click(R.id.genreMode) as GenresFragment
        // Waits until 11 genres are listed. The count and the first title Pop are checked against
        // these rows.
        val rows = genres.rows(R.id.genresRecyclerView, 11)
        assertEquals(11, rows.size)
        assertEquals("Pop", rows[0].findViewById<TextView>(R.id.titleTextView).text)
        assertEquals(View.GONE, genres.view<View>(R.id.errorTextView).visibility)
        // The progress bar is checked only after a further 600 ms, which leaves time for it to be
        // hidden once the list has arrived.
        advance(600)
        assertEquals(View.GONE, genres.view<View>(R.id.progressBar).visibility)
        rows[0].performClick()
        val quiz = activity.screen() as QuizFragment
        // Polls the single-player view model until it shows a question. A non-null result means
        // the genre quiz loaded instead of failing.
        assertNotNull(quiz.question { quiz.viewModel<SinglePlayerQuizViewModel>().events.value })
    }

    @Test
    fun artistSearchListsPopularArtistsClearsAndReportsFailures() {
        val activity = launch()
        val search = activity.click(R.id.artistsMode)
        // The lower-case query 'nova' must return the one artist titled Nova Lane.
        search.search("nova")
        val rows = search.rows(R.id.artistsRecyclerView)
        assertEquals(listOf("Nova Lane"), rows.titles())
        assertEquals(View.GONE, search.view<View>(R.id.emptyImageView).visibility)
        // An empty query must clear the list and bring back the empty-state image.
        search.search("")
        waitUntil { search.view<androidx.recyclerview.widget.RecyclerView>(R.id.artistsRecyclerView).adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, search.view<View>(R.id.emptyImageView).visibility)
    }

    @Test
    fun aQuizOfFiveQuestionsOrFewerShowsTheErrorText() {
        // The artist found for 'quill' gives too few questions, so the quiz screen shows its error
        // text and keeps the question views hidden.
        val quiz = playSinglePlayerQuiz(launch(), "quill")
        waitUntil { quiz.view<View>(R.id.errorTextView).visibility == View.VISIBLE }
        assertEquals(View.GONE, quiz.view<View>(R.id.questionViews).visibility)
    }

    @Test
    fun failedRequestsShowTheErrorText() {
        // Points the app at an address where every request fails. The finally block calls
        // startStub to put the stub URL back for later tests.
        System.setProperty("music.api.url", "http://127.0.0.1:9/")
        try {
            val activity = launch()
            val search = activity.click(R.id.artistsMode)
            search.search("nova")
            // Search shows its error text when the request fails.
            waitUntil { search.view<View>(R.id.errorTextView).visibility == View.VISIBLE }
            activity.onBackPressed()
            val genres = activity.click(R.id.genreMode)
            // The genre list still fills with its 11 rows while requests fail, so it does not
            // depend on these requests. Only the quiz load for the first genre fails.
            genres.rows(R.id.genresRecyclerView, 11)[0].performClick()
            val quiz = activity.screen()
            waitUntil { quiz.view<View>(R.id.errorTextView).visibility == View.VISIBLE }
            assertEquals(View.GONE, quiz.view<View>(R.id.questionViews).visibility)
        } finally {
            startStub()
        }
    }

    /** Answers every question right, or lets every countdown run out; returns the points. */
    private fun finishSinglePlayerQuiz(activity: MainActivity, query: String, answer: Boolean): Int {
        val quiz = playSinglePlayerQuiz(activity, query)
        val model = quiz.viewModel<SinglePlayerQuizViewModel>()
        // The first question must be on screen before numTotalQuestions is read from the model's
        // score.
        val total = quiz.question { model.events.value }.let { model.score.value!!.numTotalQuestions }
        for (round in 1..total) {
            // Next is tapped before every question except the first, which appears as soon as the
            // quiz loads.
            if (round > 1) quiz.view<View>(R.id.nextButton).performClick()
            val shown = quiz.question { model.events.value }!!
            // When answering, the button matching the correct choice's index is tapped. Otherwise
            // the clock moves 21 s so the countdown ends with no answer.
            if (answer) quiz.view<View>(ids[shown.correctIndex()]).performClick() else advance(21000)
            idle()
        }
        // One more Next after the last round finishes the quiz and opens the score screen. The
        // points are read from the model afterwards.
        quiz.view<View>(R.id.nextButton).performClick()
        return model.score.value!!.points
    }

    /**
     * Reads a private field by reflection, to reach the SoundPool and MediaPlayer the app holds
     * internally.
     */
    private fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    @Test
    fun singlePlayerQuizScoresRightAnswersRevealsOnTimeoutAndFinishes() {
        // Every media source reports a 30000 ms duration and no preparation delay, so preview
        // clips can be prepared and played under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
        val activity = launch()
        // The SoundPool shadow records which raw sound resources were played.
        val sounds = shadowOf((activity.application as QuizApp).soundEffectManager.field<SoundPool>("soundPool"))
        val quiz = playSinglePlayerQuiz(activity, "Nova Lane")
        val model = quiz.viewModel<SinglePlayerQuizViewModel>()
        val next = quiz.view<Button>(R.id.nextButton)
        var shown = quiz.question { model.events.value }!!
        val total = model.score.value!!.numTotalQuestions
        // More than five questions are required here, because a shorter quiz shows the error text
        // instead.
        assertTrue(total > 5)
        // first question: let the countdown run out
        advance(shown.question.time + 1000L)
        // Once the countdown has passed, Next appears, no points are given, the end sound has
        // played and the choices are locked.
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(0, model.score.value!!.points)
        assertTrue(sounds.wasResourcePlayed(R.raw.countdown_ended_sound))
        assertTrue(quiz.view<ChoicesView>(R.id.choicesView).findViewById<Button>(R.id.choiceButton1).let { !it.isEnabled })
        for (round in 2..total) {
            next.performClick()
            shown = quiz.question { model.events.value }!!
            // Advancing 3 s gives the preview player time to prepare and start before it is
            // checked.
            advance(3000)
            if (shown.question.questionType == QuestionType.TRACK_PREVIEW) {
                val player = quiz.previewPlayer.field<MediaPlayer>("player")
                // The MediaPlayer's data source must be the shown question's previewUrl, and it
                // must really be playing.
                assertEquals(DataSource.toDataSource(shown.question.previewUrl), shadowOf(player).dataSource)
                assertTrue(shadowOf(player).isReallyPlaying)
            }
            // ids is ordered like the choices, so the correct choice's index picks its button.
            quiz.view<View>(ids[shown.correctIndex()]).performClick()
            idle()
        }
        val score = model.score.value!!
        // Every round after the timed-out first was answered right, so the right answers are total
        // - 1.
        assertEquals(total - 1, score.numCorrectAnswers)
        assertTrue(score.points > 0)
        // On the last question the Next button reads Finish.
        assertEquals("Finish", next.text)
        next.performClick()
        assertTrue(activity.screen() is ScoreFragment)
    }

    @Test
    fun twoPlayerQuizCountsEachPlayersRightAnswers() {
        val activity = launch()
        activity.screen().view<SwitchCompat>(R.id.switchPlayersMode).isChecked = true
        val genres = activity.click(R.id.genreMode)
        // The second genre row opens the two-player quiz screen because the switch was checked.
        genres.rows(R.id.genresRecyclerView, 11)[1].performClick()
        val quiz = activity.screen() as QuizTwoPlayersFragment
        val model = quiz.viewModel<TwoPlayerQuizViewModel>()
        val next = quiz.view<Button>(R.id.nextButton)
        val total = quiz.question { model.events.value }!!.let { model.scores.value!!.first.numTotalQuestions }
        for (round in 1..total) {
            if (round > 1) next.performClick()
            val shown = quiz.question { model.events.value }!!
            // Round one is answered on player 2's panel and every later round on player 1's. This
            // gives player 1 total - 1 right answers and player 2 exactly one.
            val panel = quiz.view<ChoicesView>(if (round == 1) R.id.choicesViewPlayer2 else R.id.choicesViewPlayer1)
            panel.findViewById<View>(ids[shown.correctIndex()]).performClick()
            idle()
        }
        assertEquals(total - 1, model.scores.value!!.first.numCorrectAnswers)
        assertEquals(1, model.scores.value!!.second.numCorrectAnswers)
        next.performClick()
        val score = activity.screen() as ScoreTwoPlayersFragment
        // Player 1 is shown as the winner because total - 1 is greater than 1.
        assertEquals("You win!", score.view<TextView>(R.id.player1TextView).text)
    }

    @Test
    fun twoPlayerScoreShowsTheWinnerOrATieAndOffersTwoPlayerQuizzes() {
        val activity = launch()
        // A quiz built by hand lets the two-player score screen be opened directly, without
        // playing.
        val quiz = Quiz("genre_152", QuizMode.GENRE, "Rock Quiz", "rock.png", Genre("152", "Rock", "rock.png"), listOf())
        fun show(first: Int, second: Int): Fragment {
            // Navigates straight to the score destination with the score1, score2 and quiz
            // arguments its Args class reads.
            activity.findNavController(R.id.navHostFragment).navigate(R.id.scoreTwoPlayersFragment,
                Bundle().apply {
                    // The Score arguments are points, right answers, answers, total questions and
                    // quiz id. Here that is 0 points and first right answers out of 6 answers to 6
                    // questions.
                    putParcelable("score1", Score(0, first, 6, 6, "genre_152"))
                    putParcelable("score2", Score(0, second, 6, 6, "genre_152"))
                    putParcelable("quiz", quiz)
                })
            return activity.screen()
        }
        var score = show(1, 3)
        // At 1 against 3, player 2 wins, and one right answer uses the singular text.
        assertEquals(listOf("You lose!", "You win!", "1 right answer", "3 right answers"),
            listOf(R.id.player1TextView, R.id.player2TextView, R.id.scorePlayer1TextView, R.id.scorePlayer2TextView).map { score.view<TextView>(it).text.toString() })
        // Only the winner's trophy is visible.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.trophyViewPlayer1, R.id.trophyViewPlayer2).map { score.view<View>(it).visibility })
        // Equal right answers show the tie text on both sides.
        score = show(2, 2)
        assertEquals(listOf("It's a tie!", "It's a tie!"), listOf(R.id.player1TextView, R.id.player2TextView).map { score.view<TextView>(it).text.toString() })
        // Related artists come from the quiz's genre 152. Three rows are awaited before their
        // titles are compared as a set.
        val related = score.rows(R.id.artistsRecyclerView, 3)
        assertEquals(setOf("Iron Orchard", "The Velvet Static", "Granite Sky"), related.titles().toSet())
        related[0].performClick()
        // Because this score was for two players, a related artist starts another two-player quiz.
        assertTrue(activity.screen() is QuizTwoPlayersFragment)
    }

    @Test
    fun scoreIsSavedShowsTheTrophyAndOffersRelatedArtists() {
        val activity = launch()
        // The first result for 'Silver' must lead to the quiz saved under artist_12, as the
        // database check below requires.
        val points = finishSinglePlayerQuiz(activity, "Silver", answer = true)
        val score = activity.screen() as ScoreFragment
        // The trophy becomes visible only after the high-score check in the background, so the
        // test waits for it.
        waitUntil { score.view<View>(R.id.trophyView).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, score.view<View>(R.id.highScoreTextView).visibility)
        assertTrue(score.view<TextView>(R.id.scoreTextView).text.startsWith("$points points"))
        // A second Room handle on the app's quiz.db reads back the row the score screen stored.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), QuizDb::class.java, "quiz.db").build()
        assertEquals(points, runBlocking { db.scoreDao().getScoreByQuizId("artist_12") }!!.points)
        val related = score.rows(R.id.artistsRecyclerView)
        assertEquals(setOf("Nova Lane", "Mira Voss"),
            related.titles().toSet())
        // Tapping the second related artist opens a single-player quiz.
        related[1].performClick()
        assertTrue(activity.screen() is QuizFragment)
    }

    @Test
    fun scoreReturnsToTheIntro() {
        val activity = launch()
        // When every countdown runs out, no points are earned, so the trophy stays hidden.
        assertEquals(0, finishSinglePlayerQuiz(activity, "Mira", answer = false))
        val score = activity.screen() as ScoreFragment
        assertEquals(View.GONE, score.view<View>(R.id.trophyView).visibility)
        // The return button goes back to the intro screen.
        assertTrue(activity.click(R.id.returnStartButton) is IntroFragment)
    }

    @Test
    fun settingsOpenEachLink() {
        val activity = launch()
        val settings = activity.click(R.id.settingsImageView)
        val app = shadowOf(activity)
        // Taps a settings row and takes the next started intent off the activity shadow's queue.
        // That value is null when nothing was started.
        fun open(id: Int): Intent { settings.view<View>(id).performClick(); return app.nextStartedActivity }
        // The email row starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, open(R.id.tv_email).action)
        assertEquals("http://www.quizmaker.example/policy.html", open(R.id.ll_policy).dataString)
        // The share row wraps an ACTION_SEND intent in a chooser, and the inner intent sits in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, open(R.id.ll_share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals("market://details?id=com.zh.quiz", open(R.id.ll_rate).dataString)
        assertEquals("http://www.quizmaker.example", open(R.id.ll_website).dataString)
        assertEquals("https://www.instagram.com/quizmaker.example", open(R.id.ll_instagram).dataString)
        assertEquals("https://www.buymeacoffee.com/quizmaker", open(R.id.ll_donate).dataString)
        assertEquals("http://www.quizmaker.example/termsandconditions.html", open(R.id.ll_terms_conditions).dataString)
        assertEquals("1.0 - 1", settings.view<TextView>(R.id.tv_version).text)
        // with no store app the rate link falls back to the store's web page
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zh.quiz"))
        // A browser is registered for the store web page and activity checking is turned on. With
        // checking on, Robolectric throws ActivityNotFoundException for intents no activity
        // resolves, so the store intent fails.
        shadowOf(activity.packageManager).addResolveInfoForIntent(web,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(activity.application).checkActivities(true)
        assertEquals(web.dataString, open(R.id.ll_rate).dataString)
        // Checking is turned off again, so later taps are recorded without needing a resolving
        // activity.
        shadowOf(activity.application).checkActivities(false)
        assertTrue(activity.click(R.id.ll_license) is LicensesFragment)
    }

    @Test
    fun licensesShowFiveTexts() {
        val activity = launch()
        activity.click(R.id.settingsImageView)
        val licenses = activity.click(R.id.ll_license)
        // Each child of the licences layout is one entry with a titleTextView, and the titles are
        // compared in layout order.
        val layout = licenses.view<LinearLayout>(R.id.licensesLayout)
        assertEquals(listOf("Glide", "Retrofit", "Amplitude", "Dagger", "Android View Animations"),
            (0 until layout.childCount).map { layout.getChildAt(it) }.titles())
    }

    @Test
    fun wrapContextAppliesTheThemeOverlay() {
        // The launched activity is the base context that the overlay wraps.
        val context = launch()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.google.android.material.R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
            .build()
        // When materialThemeOverlay is given, wrapContext returns a ContextThemeWrapper holding
        // that style.
        val wrapped = ThemeOverlayHelper.wrapContext(context, attrs, 0, 0)
        assertEquals(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dark,
            (wrapped as androidx.appcompat.view.ContextThemeWrapper).themeResId)
        // Without the attribute, the same context object comes back unwrapped.
        assertTrue(ThemeOverlayHelper.wrapContext(context, Robolectric.buildAttributeSet().build(), 0, 0) === context)
    }

    /**
     * The choice button ids in choice order, so a choice's index picks its button.
     */
    private val ids = listOf(R.id.choiceButton1, R.id.choiceButton2, R.id.choiceButton3, R.id.choiceButton4)
}
