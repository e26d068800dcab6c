/*
 * Tracks a pair of scores for two players who share each timed question, where whoever picks a
 * choice first answers for the round. onQuizReady seeds the pair, which is read through a non-null
 * assertion, so it must run before any answer or timeout. Answers and timeouts each replace the
 * whole pair, post a player-turn event and, on the last question, post a Result with both scores.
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

class TwoPlayerQuizViewModel(
    repository: QuizRepository,
    private val countdownManager: QuizTimer
) : GenericQuizViewModel(repository, countdownManager), TimerListener,
    ChoicesView.OnAnswerListener {

    private val _score = MutableLiveData<Pair<Score, Score>>()

    private val currentScores: Pair<Score, Score> get() = _score.value!!

    val scores: LiveData<Pair<Score, Score>> get() = _score

    /**
     * Called when either player clicks a choice
     */
    override fun onAnswer(choice: Choice, player: Player) {
        // Switch player
        eventsLiveData.value = QuizState.PlayerTurn(true, if (player == Player.FIRST) Player.SECOND else Player.FIRST)
        countdownManager.cancel()
        val round = currentIndex + 1
        // A correct answer credits only the player who chose, and sets numAnswers only on that
        // player's score. A wrong answer leaves both correct counts unchanged but marks the round
        // as answered on both scores.
        val newScores = if (choice.correct) {
            // Add score to correct player and not to wrong player
            if (player == Player.FIRST) {
                currentScores.first.copy(
                    numCorrectAnswers = currentScores.first.numCorrectAnswers + 1,
                    numAnswers = round
                ) to currentScores.second
            } else {
                currentScores.first to currentScores.second.copy(
                    numCorrectAnswers = currentScores.second.numCorrectAnswers + 1,
                    numAnswers = round
                )
            }
        } else {
            // Not adding any score here
            currentScores.first.copy(numAnswers = round) to currentScores.second.copy(numAnswers = round)
        }
        _score.value = newScores
        finishRoundIfLast()
    }

    /**
     * When the timer runs out, neither player gets credit. Both scores advance numAnswers to this
     * round, and the turn goes back to both players.
     */
    override fun onFinish() {
        // Reset to both players
        eventsLiveData.value = QuizState.PlayerTurn(true, Player.BOTH)

        // Not adding any score here
        _score.value = currentScores.first.copy(numAnswers = currentIndex + 1) to
            currentScores.second.copy(numAnswers = currentIndex + 1)
        finishRoundIfLast()
    }

    override fun onQuizReady() {
        _score.value = Score(0, 0, 0, questions.size, quizId) to
            Score(0, 0, 0, questions.size, quizId)
    }

    private fun finishRoundIfLast() {
        // The index is zero-based, so with 5 questions the Result is posted at index 4.
        if (currentIndex == questions.size - 1) {
            eventsLiveData.value = QuizState.Result(
                currentScores.first,
                currentScores.second,
                quiz
            )
        }
    }
}
