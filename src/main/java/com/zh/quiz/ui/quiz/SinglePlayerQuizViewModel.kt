/*
 * Keeps one player's running score during a timed quiz, updating it when a choice is picked or the
 * countdown runs out. onQuizReady must run first to seed the score, because every later handler
 * reads it through a non-null assertion. Each handler records the round, posts a player-turn event
 * and, on the last question, posts a Result holding the final score.
 */
package com.zh.quiz.ui.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zh.quiz.core.QuizTimer
import com.zh.quiz.core.TimerListener
import com.zh.quiz.model.Choice
import com.zh.quiz.model.Player
import com.zh.quiz.model.Score
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.customview.ChoicesView

class SinglePlayerQuizViewModel(
    repository: QuizRepository,
    private val countdownManager: QuizTimer
) : GenericQuizViewModel(repository, countdownManager), TimerListener, ChoicesView.OnAnswerListener {

    private val _score = MutableLiveData<Score>()

    /**
     * Gets points earned in current round
     */
    private val countdownPoints: Int get() = progressLiveData.value ?: 0

    private val currentScore get() = _score.value!!

    val score: LiveData<Score> get() = _score

    /**
     * Called when user clicks a choice
     */
    override fun onAnswer(choice: Choice, player: Player) {
        // Stop the countdown
        countdownManager.cancel()

        if (choice.correct) {
            // A correct answer adds the countdown's remaining progress as points. For example, 30
            // points so far plus a progress of 12 gives 42. With no progress value, it adds 0.
            val points = currentScore.points + countdownPoints
            val round = currentIndex + 1
            _score.value = currentScore.copy(
                points = points,
                numCorrectAnswers = currentScore.numCorrectAnswers + 1,
                numAnswers = round
            )
        } else {
            _score.value = currentScore.copy(numAnswers = currentIndex + 1)
        }
        eventsLiveData.value = QuizState.PlayerTurn()
        finishRoundIfLast()
    }

    override fun onFinish() {
        eventsLiveData.value = QuizState.PlayerTurn(true, Player.FIRST)
        // A timeout counts as an answered round, with no points and no correct answer added.
        _score.value = currentScore.copy(numAnswers = currentIndex + 1)
        finishRoundIfLast()
    }

    override fun onQuizReady() {
        _score.value = Score(0, 0, 0, questions.size, quizId)
    }

    private fun finishRoundIfLast() {
        // currentIndex is zero-based, so with 10 questions the result is posted when the index is
        // 9.
        if (currentIndex == questions.size - 1) {
            eventsLiveData.value = QuizState.Result(currentScore, null, quiz)
        }
    }
}
