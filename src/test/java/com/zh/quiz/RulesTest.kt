/*
 * Robolectric tests of the quiz rules: question building in QuizGenerator, the repository's
 * filtering of catalogue data, Album helpers, Parcelable round trips of navigation arguments,
 * scoring and turns in the quiz view models, high-score saving, the view model factory's lookup,
 * and two custom views. The fixtures are one artist, five albums and eleven tracks built in
 * memory. repository() pairs an in-memory Room database with NetworkModule's service, whose
 * answers the tests check against the catalogue. View-model tests call the model's callbacks
 * directly instead of tapping, then read its LiveData.
 */
package com.zh.quiz

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.zh.quiz.core.QuizGenerator
import com.zh.quiz.core.QuizTimer
import com.zh.quiz.db.QuizDb
import com.zh.quiz.di2.NetworkModule
import com.zh.quiz.model.Album
import com.zh.quiz.model.Artist
import com.zh.quiz.model.Choice
import com.zh.quiz.model.Genre
import com.zh.quiz.model.Player
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.QuestionType
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.model.Score
import com.zh.quiz.model.Track
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.customview.ChoicesView
import com.zh.quiz.ui.customview.CountdownProgressBar
import com.zh.quiz.ui.genre.GenresFragmentArgs
import com.zh.quiz.ui.quiz.QuizState
import com.zh.quiz.ui.quiz.SinglePlayerQuizViewModel
import com.zh.quiz.ui.quiz.TwoPlayerQuizViewModel
import com.zh.quiz.ui.score.ScoreTwoPlayersFragmentArgs
import com.zh.quiz.ui.score.ScoreViewModel
import com.zh.quiz.viewmodel.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTestSupport() {
    private val artist = Artist(11, "Nova Lane", "small.png", "big.png", 250000)

    /**
     * Release dates have the form year-05-01, so releaseYear gives back the year passed in. Image
     * names carry the id.
     */
    private fun album(id: Int, title: String, year: Int, type: String = "album") =
        Album(id, title, type, "cover$id", "big$id", "$year-05-01", 11, 100 - id)

    private fun track(id: Int, title: String, album: Album?, preview: String = "p$id") =
        Track(id, title, 1, 11, artist, preview, album)

    private val albums = listOf(album(1, "Alpha", 2001), album(2, "Bravo", 2005), album(3, "Charlie", 2016),
        album(4, "Delta Fifteen Long", 2003), album(5, "Echo", 2010))
    /**
     * Track n (1 to 10) lands on albums[n % 5]: Songs 5 and 10 on Alpha, Songs 1 and 6 on Bravo,
     * and so on, so each album holds two of them. Track 11, Silent, has an empty preview and also
     * sits on Alpha.
     */
    private val tracks = (1..10).map { track(it, "Song $it", albums[it % 5]) } + track(11, "Silent", albums[0], "")

    private fun repository(): QuizRepository {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QuizDb::class.java).build()
        // Repository work runs on Dispatchers.IO, so view-model tests poll for results. The
        // in-memory database starts empty for each call.
        return QuizRepository(Dispatchers.IO, db.scoreDao(), NetworkModule().provideQuizService(GsonConverterFactory.create()))
    }

    /**
     * Every question must have exactly one correct choice, and no two choices may share an answer
     * text.
     */
    private fun assertOneRightChoice(quiz: Quiz) = quiz.questions.forEach { question ->
        assertEquals(1, question.choices.count { it.correct })
        assertEquals(question.choices.size, question.choices.map { it.answer }.toSet().size)
    }

    @Test
    fun artistQuizMixesQuestionKindsForOnePlayerAndOnlyPreviewsForTwo() {
        val single = QuizGenerator.instance.createArtistQuiz("artist_11", artist, albums, tracks, PlayerMode.SINGLE)
        assertOneRightChoice(single)
        val byType = single.questions.groupBy { it.questionType }
        assertEquals(4, byType[QuestionType.ALBUM_COVER]!!.size)
        // only short titles released before 2014: Alpha, Bravo, Echo
        val years = byType[QuestionType.RELEASE_DATE]!!.map { q -> q.choices.first { it.correct }.answer }.toSet()
        // Charlie (2016) and Delta Fifteen Long are never the answer to a release-year question.
        assertEquals(setOf("2001", "2005", "2010"), years)
        assertEquals("Nova Lane Quiz", single.title)
        val previews = byType[QuestionType.TRACK_PREVIEW]!!
        // Silent has an empty preview, so it is never the answer of a preview question.
        assertTrue(previews.none { q -> q.choices.first { it.correct }.answer == "Silent" })
        // A preview question carries the right track's preview, so Song 7 gives p7.
        previews.forEach { q -> assertEquals("p" + q.choices.first { it.correct }.answer.removePrefix("Song "), q.previewUrl) }

        // With two players, the artist quiz asks only track-preview questions, seven or eight of
        // them.
        val double = QuizGenerator.instance.createArtistQuiz("artist_11", artist, albums, tracks, PlayerMode.DOUBLE)
        assertTrue(double.questions.all { it.questionType == QuestionType.TRACK_PREVIEW })
        assertTrue(double.questions.size in 7..8)
    }

    @Test
    fun genreQuizAsksAlbumsOfItsTracksForOnePlayerOnly() {
        val genre = Genre("132", "Pop", "pop.png")
        val single = QuizGenerator.instance.createGenreQuiz("genre_132", genre, tracks, PlayerMode.SINGLE)
        assertOneRightChoice(single)
        // five albums among the tracks leave two album questions
        assertEquals(2, single.questions.count { it.questionType == QuestionType.ALBUM_COVER })
        // A genre quiz is tagged with QuizMode.GENRE.
        assertEquals(QuizMode.GENRE, single.quizMode)
        // As with artist quizzes, two players get only preview questions.
        val double = QuizGenerator.instance.createGenreQuiz("genre_132", genre, tracks, PlayerMode.DOUBLE)
        assertTrue(double.questions.all { it.questionType == QuestionType.TRACK_PREVIEW })
    }

    @Test
    fun repositoryKeepsPopularArtistsRealAlbumsAndOneTrackATitle() = runBlocking {
        val repository = repository()
        // Searching 'nova' through the repository yields Nova Lane alone.
        assertEquals(listOf("Nova Lane"), repository.searchArtists("nova").map { it.name })
        val quiz = repository.loadArtistQuiz("artist_11", artist, PlayerMode.SINGLE)
        val answers = quiz.questions.filter { it.questionType == QuestionType.ALBUM_COVER }.map { q -> q.choices.first { it.correct }.answer }
        assertTrue(answers.isNotEmpty())
        // No album answer may be a Deluxe title, a title starting with Live, or Paper Moon, so the
        // repository must drop these before building questions.
        assertTrue(answers.none { it.contains("Deluxe") || it.startsWith("Live") || it == "Paper Moon" })
        val songs = quiz.questions.filter { it.questionType == QuestionType.TRACK_PREVIEW }.flatMap { q -> q.choices.map { it.answer } }
        // No preview choice may contain a parenthesis.
        assertTrue(songs.none { it.contains("(") })
        assertTrue(repository.getArtistRadio("11").none { it.id == 11 })
        assertEquals(setOf("Iron Orchard", "The Velvet Static", "Granite Sky"), repository.getGenreArtists("152").map { it.name }.toSet())
        // A two-player Rock quiz from the catalogue must have more than five questions, which the
        // quiz screen needs before it shows anything.
        assertTrue(repository.loadQuiz(QuizRequest("genre_152", Genre("152", "Rock", ""), QuizMode.GENRE, PlayerMode.DOUBLE)).questions.size > 5)
    }

    @Test
    fun albumRules() {
        assertEquals(2019, album(1, "A", 2019).releaseYear)
        // releaseYear parses the year from releaseDate and throws NumberFormatException when the
        // date is empty.
        assertThrows(NumberFormatException::class.java) { album(1, "A", 2019).copy(releaseDate = "").releaseYear }
        // Thriller and Thriller (Live) do not count as different albums, while Thriller and Bad
        // do.
        assertFalse(album(1, "Thriller", 1982).isDifferentFrom(album(2, "Thriller (Live)", 1983)))
        assertTrue(album(1, "Thriller", 1982).isDifferentFrom(album(2, "Bad", 1987)))
        // Against an empty list, an album is always different.
        assertTrue(album(1, "Thriller", 1982).isDifferentFrom(listOf()))
        // Bad is not different from a list holding BAD 25, so one matching album in the list is
        // enough, despite the case and the extra text.
        assertFalse(album(1, "Bad", 1987).isDifferentFrom(listOf(album(2, "Dangerous", 1991), album(3, "BAD 25", 2012))))
        // As asserted, isNotRealAlbum is true for a plain album-typed title. It is false for a
        // single and for remastered, LIVE and best-of titles.
        assertTrue(album(1, "Bad", 1987).isNotRealAlbum())
        assertFalse(album(1, "Bad", 1987, "single").isNotRealAlbum())
        assertFalse(album(1, "Bad (Remastered)", 1987).isNotRealAlbum())
        assertFalse(album(1, "LIVE in Tokyo", 1987).isNotRealAlbum())
        assertFalse(album(1, "The Best of Bad", 1987).isNotRealAlbum())
    }

    /**
     * Writes the value to a Parcel, then reads it back through the creator, the same path
     * navigation arguments take. recycle returns the Parcel to its pool.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding to 0, reading would start after the written data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun navigationArgumentsSurviveParcels() {
        val quiz = QuizGenerator.instance.createArtistQuiz("artist_11", artist, albums, tracks, PlayerMode.SINGLE)
        // Equality after the round trip shows that every field survives, including the nested
        // questions and choices.
        assertEquals(quiz, roundTrip(quiz, Quiz.CREATOR))
        val request = QuizRequest("genre_1", Genre("1", "Pop", "img"), QuizMode.GENRE, PlayerMode.DOUBLE)
        assertEquals(request, roundTrip(request, QuizRequest.CREATOR))
        // This request holds an Artist instead of a Genre, so both kinds of item must survive the
        // parcel.
        val artistRequest = QuizRequest("artist_11", artist, QuizMode.ARTIST, PlayerMode.SINGLE)
        assertEquals(artistRequest, roundTrip(artistRequest, QuizRequest.CREATOR))
        val score = Score(120, 3, 4, 15, "artist_11")
        assertEquals(score, roundTrip(score, Score.CREATOR))
        assertEquals(Choice("x", false), roundTrip(Choice("x", false), Choice.CREATOR))
    }

    /**
     * Polls until the model shows its first question, because the load runs on Dispatchers.IO.
     */
    private fun <T : ViewModel> T.loaded(events: () -> QuizState?): QuizState.QuestionShown {
        waitUntil { events() is QuizState.QuestionShown }
        return events() as QuizState.QuestionShown
    }

    @Test
    fun singlePlayerEarnsTheCountdownPointsForRightAnswersOnly() {
        val model = SinglePlayerQuizViewModel(repository(), QuizTimer())
        model.loadQuiz(QuizRequest("artist_11", artist, QuizMode.ARTIST, PlayerMode.SINGLE))
        var shown = model.loaded { model.events.value }
        val total = model.score.value!!.numTotalQuestions
        // After a tick at 7400 the progress reads 750, and a right answer given then earns exactly
        // those 750 points.
        model.onTick(7400)
        assertEquals(750, model.progress.value)
        model.onAnswer(shown.question.choices.first { it.correct }, Player.FIRST)
        // The Score fields are points, right answers, answers, total questions and quiz id.
        assertEquals(Score(750, 1, 1, total, "artist_11"), model.score.value)
        model.nextQuestion()
        shown = model.events.value as QuizState.QuestionShown
        // A wrong answer counts as an answer, adds no points and reports isCorrect false.
        model.onAnswer(shown.question.choices.first { !it.correct }, Player.FIRST)
        assertEquals(Score(750, 1, 2, total, "artist_11"), model.score.value)
        assertFalse((model.events.value as QuizState.PlayerTurn).isCorrect)
        repeat(total - 2) {
            model.nextQuestion()
            model.onFinish()
            assertTrue((model.events.value as? QuizState.PlayerTurn)?.isCorrect ?: (it == total - 3))
        }
        // Once the last remaining question has ended through onFinish, the state is a Result
        // carrying the final score.
        val result = model.events.value as QuizState.Result
        // Questions that ran out still count as answers, so answers equal total while points and
        // right answers stay at 750 and 1.
        assertEquals(Score(750, 1, total, total, "artist_11"), result.score)
        // A single-player result has no opponent score.
        assertNull(result.opponentScore)
    }

    @Test
    fun twoPlayersEachScoreTheirOwnRightAnswers() {
        val model = TwoPlayerQuizViewModel(repository(), QuizTimer())
        model.loadQuiz(QuizRequest("artist_11", artist, QuizMode.ARTIST, PlayerMode.DOUBLE))
        val shown = model.loaded { model.events.value }
        // Player 2 answers the first question right. Only the second score counts it, and the turn
        // event then names Player.FIRST.
        model.onAnswer(shown.question.choices.first { it.correct }, Player.SECOND)
        assertEquals(0 to 1, model.scores.value!!.let { it.first.numCorrectAnswers to it.second.numCorrectAnswers })
        assertEquals(Player.FIRST, (model.events.value as QuizState.PlayerTurn).player)
        model.nextQuestion()
        model.onAnswer(shown.question.choices.first { !it.correct }, Player.FIRST)
        assertEquals(0 to 1, model.scores.value!!.let { it.first.numCorrectAnswers to it.second.numCorrectAnswers })
        model.nextQuestion()
        // onFinish on the third question produces a turn event for both players, and the first
        // score has counted 3 answers.
        model.onFinish()
        assertEquals(Player.BOTH, (model.events.value as QuizState.PlayerTurn).player)
        assertEquals(3, model.scores.value!!.first.numAnswers)
    }

    @Test
    fun onlyAFirstOrHigherScoreIsSavedAndOnlyAPositiveOneEarnsTheTrophy() {
        val repository = repository()
        // Each update uses a fresh ScoreViewModel on the same repository. It waits until the
        // stored points equal the expected value, then reads the model's flag.
        fun update(points: Int, stored: Int): Boolean? {
            val model = ScoreViewModel(repository)
            model.updateHighScore(Score(points, 1, 1, 6, "genre_1"))
            waitUntil { runBlocking { repository.getQuizScore("genre_1") }?.points == stored }
            // Extra sleeps and idles give the background work time to post highScoreUpdated after
            // the row has changed.
            repeat(10) { Thread.sleep(20); idle() }
            return model.highScoreUpdated.value
        }
        // A first score of 0 is stored but sets no flag. 300 then replaces it and sets the flag to
        // true, and 200, below the stored 300, is not saved and sets no flag.
        assertNull(update(0, 0))
        assertEquals(true, update(300, 300))
        assertNull(update(200, 300))
    }

    /**
     * A small ViewModel hierarchy for testing lookup by a superclass.
     */
    private open class Base : ViewModel()
    private class Child : Base()

    @Test
    fun viewModelFactoryFindsExactThenSubtypeCreatorsAndRejectsOthers() {
        val child = Child()
        /**
         * Only Child has a creator. Asking for Child or for its supertype Base both return that
         * same instance.
         */
        val factory = ViewModelFactory(mapOf(Child::class.java to Provider<ViewModel> { child }))
        assertTrue(factory.create(Child::class.java) === child)
        assertTrue(factory.create(Base::class.java) === child)
        /**
         * A class with no matching creator fails with IllegalArgumentException.
         */
        val error = assertThrows(IllegalArgumentException::class.java) { factory.create(ScoreViewModel::class.java) }
        assertTrue(error.message!!.startsWith("unknown model class"))
    }

    @Test
    fun choicesViewShowsTheChoicesAndLocksAfterAnAnswer() {
        // The launched activity is the context, so the view inflates with the app theme.
        val view = ChoicesView(launch(), null)
        val answers = mutableListOf<Pair<Choice, Player>>()
        view.setPlayer(Player.SECOND)
        view.setAnswerClickListener { choice, player -> answers += choice to player }
        val choices = listOf(Choice("a", false), Choice("b", true), Choice("c", false))
        view.setChoices(choices)
        // Advancing 600 ms lets the choices' appearance finish before the buttons are read.
        advance(600)
        val buttons = listOf(R.id.choiceButton1, R.id.choiceButton2, R.id.choiceButton3, R.id.choiceButton4).map { view.findViewById<Button>(it) }
        assertEquals(listOf("a", "b", "c"), buttons.take(3).map { it.text.toString() })
        // Three choices leave the fourth button hidden.
        assertEquals(View.GONE, buttons[3].visibility)
        // Tapping the first, wrong choice reports it with the player set earlier.
        buttons[0].performClick()
        assertEquals(listOf(choices[0] to Player.SECOND), answers)
        // After one answer all buttons lock. The tapped choice and the right one stay at full
        // alpha, and the other wrong choice dims to 0.2.
        assertTrue(buttons.take(3).none { it.isEnabled })
        assertEquals(listOf(1f, 1f, 0.2f), buttons.take(3).map { it.alpha })
        // setChoices resets the buttons. revealAnswers then dims every wrong choice and keeps the
        // right one without calling the listener again.
        view.setChoices(choices)
        advance(600)
        view.revealAnswers()
        assertEquals(1, answers.size)
        assertEquals(listOf(0.2f, 1f, 0.2f), buttons.take(3).map { it.alpha })
    }

    @Test
    fun countdownBarClampsProgressAndWarnsWhenNarrow() {
        // cpMax is set to 100 through the attribute set.
        val bar = CountdownProgressBar(launch(), Robolectric.buildAttributeSet().addAttribute(R.attr.cpMax, "100").build())
        // An id is needed for saveHierarchyState to store the bar's state, which is then found
        // under key 7.
        bar.id = 7
        bar.setProgress(30f)
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 600, 40)
        // 30 of 100 across a 600 px width gives a 180 px progress layout.
        assertEquals(180, bar.findViewById<View>(R.id.layout_progress).layoutParams.width)
        fun progress(): Float {
            val state = SparseArray<Parcelable>()
            bar.saveHierarchyState(state)
            return (state[7] as CountdownProgressBar.SavedState).progress
        }
        bar.setProgress(150f)
        // Progress above max is clamped to 100, and the centre layout stays visible.
        assertEquals(100f, progress())
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.centerLayout).visibility)
        bar.setProgress(-5f)
        // Progress below zero is clamped to 0, which hides the centre layout until
        // resetProgressColor shows it again.
        assertEquals(0f, progress())
        assertEquals(View.GONE, bar.findViewById<View>(R.id.centerLayout).visibility)
        bar.resetProgressColor()
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.centerLayout).visibility)
        // With max 0, progress is not clamped, so 80 stays 80. Setting max to 50 then clamps the
        // stored 80 down to 50.
        bar.setMax(0f)
        bar.setProgress(80f)
        assertEquals(80f, progress())
        bar.setMax(50f)
        assertEquals(50f, progress())
    }

    @Test
    fun argsNameTheirMissingOrNullArgument() {
        // fromBundle names a missing key in its message, and a key that is present but null gets a
        // different message.
        assertEquals("Required argument \"playerMode\" is missing and does not have an android:defaultValue",
            assertThrows(IllegalArgumentException::class.java) { GenresFragmentArgs.fromBundle(Bundle()) }.message)
        val score = Score(1, 1, 1, 6, "q")
        // putParcelable with null still stores the key, which is what gives the non-null error
        // rather than the missing-key one.
        val bundle = Bundle().apply { putParcelable("score1", score); putParcelable("score2", null) }
        assertEquals("Argument \"score2\" is marked as non-null but was passed a null value.",
            assertThrows(IllegalArgumentException::class.java) { ScoreTwoPlayersFragmentArgs.fromBundle(bundle) }.message)
    }
}
