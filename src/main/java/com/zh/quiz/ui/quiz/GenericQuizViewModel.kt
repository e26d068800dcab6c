/*
 * Loads a quiz through the repository and steps through its questions, publishing load state, quiz
 * events and timer progress as LiveData. loadQuiz fetches in viewModelScope and only starts
 * quizzes with more than five questions. It then emits Initial, lets the subclass react in
 * onQuizReady and shows the first question. Each nextQuestion call restarts the countdown with
 * that question's time. Coroutine failures reach the exception handler, which reports Error.
 */
package com.zh.quiz.ui.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zh.quiz.core.AnalyticsTracker
import com.zh.quiz.core.QuizTimer
import com.zh.quiz.core.TimerListener
import com.zh.quiz.model.Choice
import com.zh.quiz.model.Player
import com.zh.quiz.model.Question
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.customview.ChoicesView
import com.zh.quiz.ui.decor.LoadState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

abstract class GenericQuizViewModel(
    private val repository: QuizRepository,
    private val countdownManager: QuizTimer,
) : ViewModel(), TimerListener, ChoicesView.OnAnswerListener {

    val progress: LiveData<Int>
        get() = progressLiveData
    protected val progressLiveData = MutableLiveData<Int>()
    val state: LiveData<LoadState>
        get() = stateLiveData
    private val stateLiveData = MutableLiveData<LoadState>()
    val events: LiveData<QuizState>
        get() = eventsLiveData
    protected val eventsLiveData = MutableLiveData<QuizState>()

    /**
     * Any exception thrown in the loading coroutine lands here, so a failed repository call shows
     * as Error instead of crashing.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            stateLiveData.postValue(LoadState.Error.instance)
            exception.printStackTrace()
        }
    }

    protected lateinit var quiz: Quiz
    protected lateinit var quizId: String
    protected lateinit var questions: List<Question>

    /**
     * Starts at -1 so the first nextQuestion call lands on index 0.
     */
    protected var currentIndex = -1
        private set

    /**
     * Empty by default; subclasses override it to score answers.
     */
    override fun onAnswer(choice: Choice, player: Player) {
        // no op
    }

    override fun onTick(timeLeft: Long) {
        // Integer division buckets time into 2.5-second steps: 7000 ms gives 2, plus one, times
        // 250, so 750; anything under 2500 gives 250.
        progressLiveData.value = ((timeLeft / 2500).toInt() + 1) * 250
    }

    /**
     * Stops the countdown and detaches this listener so the timer no longer calls into a cleared
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        countdownManager.cancel()
        countdownManager.removeListener(this)
    }

    abstract fun onQuizReady()

    fun loadQuiz(quizRequest: QuizRequest) {
        AnalyticsTracker.instance.trackEvent("Loading Quiz")
        quizId = quizRequest.quizId
        stateLiveData.value = LoadState.Loading.instance
        viewModelScope.launch(exceptionHandler) {
            quiz = repository.loadQuiz(quizRequest)
            // A quiz with five or fewer questions is reported as Error and never started.
            if (quiz.questions.size > 5) {
                questions = quiz.questions
                stateLiveData.value = LoadState.Success.instance
                eventsLiveData.value = QuizState.Initial.INSTANCE
                onQuizReady()
                nextQuestion()
            } else {
                stateLiveData.postValue(LoadState.Error.instance)
            }
        }
        countdownManager.addListener(this)
    }

    /**
     * questions must already be set by loadQuiz. Past the last question this only advances the
     * index and emits nothing.
     */
    fun nextQuestion() {
        currentIndex++
        if (currentIndex < questions.size) {
            val nextQuestion = questions[currentIndex]
            countdownManager.start(nextQuestion.time.toLong())
            eventsLiveData.value = QuizState.QuestionShown(nextQuestion)
        }
    }
}
