/*
 * Runs the two-player quiz screen, turning TwoPlayerQuizViewModel's load state, events, scores and
 * progress into view changes. Both ChoicesViews send answers straight to the view model, and the
 * next button asks it for the following question. While the fragment is started, it listens to the
 * countdown and drives the circular progress bar. Track-preview questions play audio, which stops
 * when answers are shown or the fragment is destroyed. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.zh.quiz.ui.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.QuizTwoPlayersFragmentBinding
import com.zh.quiz.core.AudioPlayer
import com.zh.quiz.core.QuizTimer
import com.zh.quiz.core.TimerListener
import com.zh.quiz.di.ComponentMarker
import com.zh.quiz.model.Choice
import com.zh.quiz.model.Player
import com.zh.quiz.model.Question
import com.zh.quiz.model.QuestionType
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.Score
import com.zh.quiz.sound.CountdownSoundPlayer
import com.zh.quiz.ui.decor.LoadState
import com.zh.quiz.view.LoadingView
import javax.inject.Inject

class QuizTwoPlayersFragment : Fragment(), ComponentMarker, LoadingView, TimerListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var countdownManager: QuizTimer

    @Inject
    lateinit var soundEffectManager: CountdownSoundPlayer

    @Inject
    lateinit var previewPlayer: AudioPlayer

    private val viewModel: TwoPlayerQuizViewModel by viewModels {
        viewModelFactory
    }
    private var binding: QuizTwoPlayersFragmentBinding? = null

    private val args: QuizFragmentArgs by navArgs()

    /**
     * Stopping is best effort, so a failing player cannot break showing results or teardown.
     */
    private fun stopPreview() {
        try {
            previewPlayer.stop()
        } catch (ex: Exception) {
            // ignored
        }
    }

    /**
     * A null url plays nothing, and a playback failure only shows a toast.
     */
    private fun playPreview(url: String?) {
        if (url != null) {
            try {
                previewPlayer.play(url)
            } catch (ex: Exception) {
                Toast.makeText(
                    context, "Sorry, couldn't play the track", Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * This is the timer callback, not the lifecycle onStart. It sets the bar's maximum to the
     * question's duration so onTick can count it down from full.
     */
    override fun onStart(duration: Long) {
        with(getBinding().circularProgressBar) {
            visibility = View.VISIBLE
            progressMax = duration.toFloat()
        }
    }

    /**
     * Remaining time is on the same scale as progressMax, so the bar empties as the countdown
     * runs.
     */
    override fun onTick(timeLeft: Long) {
        getBinding().circularProgressBar.progress = timeLeft.toFloat()
    }

    private fun showScores(scores: Pair<Score, Score>) {
        // The first score goes to player one's text view and the second to player two's.
        val (playerScore, opponentScore) = scores
        with(getBinding()) {
            // The count both picks the plural form and fills the text; with no context the text is
            // set to null.
            scoreTextView1.text =
                context?.resources?.getQuantityString(
                    R.plurals.num_correct_answers,
                    playerScore.numCorrectAnswers,
                    playerScore.numCorrectAnswers
                )
            scoreTextView2.text =
                context?.resources?.getQuantityString(
                    R.plurals.num_correct_answers,
                    opponentScore.numCorrectAnswers,
                    opponentScore.numCorrectAnswers
                )
        }
    }

    private fun bindImage(imageUrl: String?, questionType: QuestionType) =
        getBinding().quizCoverImageView.showCover(imageUrl, questionType)

    private fun bindChoices(choices: List<Choice>) {
        with(getBinding()) {
            choicesViewPlayer1.setChoices(choices)
            choicesViewPlayer2.setChoices(choices)
        }
    }

    private fun bindQuestion(question: Question) {
        bindImage(question.image, question.questionType)
        bindChoices(question.choices)

        // Only track-preview questions start audio.
        if (question.questionType == QuestionType.TRACK_PREVIEW) {
            playPreview(question.previewUrl)
        }
    }

    /**
     * The observers are tied to the view lifecycle, so they detach when the view is destroyed and
     * are added again if it is recreated.
     */
    private fun observeViewModel(viewModel: TwoPlayerQuizViewModel) {
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        viewModel.scores.observe(viewLifecycleOwner, {
            showScores(it)
        })
        viewModel.progress.observe(viewLifecycleOwner, {
            onTimerTick(it)
        })
    }

    private fun onTimerTick(it: Int) {}

    private fun showQuestion(question: Question) {
        bindQuestion(question)

        with(getBinding()) {
            // While a question is open, the next button and scores are hidden and the timer bar is
            // shown.
            nextButton.visibility = View.INVISIBLE
            circularProgressBar.visibility = View.VISIBLE
            scoreTextView1.visibility = View.GONE
            scoreTextView2.visibility = View.GONE
        }
    }

    private fun showAnswerResult(isCorrect: Boolean, player: Player?) {
        with(getBinding()) {
            nextButton.visibility = View.VISIBLE
            circularProgressBar.visibility = View.GONE

            // Answers are revealed only on a correct answer, on the side of the player who gave
            // it, or on both sides for BOTH. A wrong answer or a null player reveals nothing.
            if (isCorrect) {
                when (player) {
                    Player.FIRST -> choicesViewPlayer1.revealAnswers()
                    Player.SECOND -> choicesViewPlayer2.revealAnswers()
                    Player.BOTH -> {
                        choicesViewPlayer1.revealAnswers()
                        choicesViewPlayer2.revealAnswers()
                    }
                    null -> Unit
                }
            }
            // Whether the answer was right or wrong, the cover resets, both scores show and any
            // preview stops.
            quizCoverImageView.reset()
            scoreTextView1.visibility = View.VISIBLE
            scoreTextView2.visibility = View.VISIBLE
        }
        stopPreview()
    }

    /**
     * Called on the Initial event, because Success only hides the spinner and does not show the
     * question area.
     */
    private fun showQuestionViews() {
        with(getBinding()) {
            questionViews.visibility = View.VISIBLE
            loadingProgressBar.visibility = View.GONE
            errorTextView.visibility = View.GONE
        }
    }

    /**
     * Replaces the next button's label and click handler, so after the result it navigates to the
     * two-score screen instead of asking for another question.
     */
    private fun showFinishButton(score: Score, opponentScore: Score, quiz: Quiz) {
        with(getBinding().nextButton) {
            text = getString(R.string.finish)
            setOnClickListener {
                findNavController().navigate(
                    ShowTwoScoresDirections.actionShowTwoScores(score, opponentScore, quiz)
                )
            }
        }
    }

    private fun handleEvent(response: QuizState) {
        when (response) {
            is QuizState.QuestionShown -> showQuestion(response.question)
            is QuizState.PlayerTurn -> {
                showAnswerResult(response.isCorrect, response.player)
            }
            is QuizState.Initial -> showQuestionViews()
            is QuizState.Result -> {
                // The Result event must carry an opponent score; a null one throws here.
                showFinishButton(response.score, response.opponentScore!!, response.quiz)
            }
        }
    }

    private fun handleState(state: LoadState) {
        when (state) {
            is LoadState.Success -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> showError()
        }
    }

    override fun showLoading() {
        with(getBinding()) {
            loadingProgressBar.visibility = View.VISIBLE
            errorTextView.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        with(getBinding()) {
            loadingProgressBar.visibility = View.GONE
            errorTextView.visibility = View.GONE
        }
    }

    /**
     * Also hides the question area and cancels the countdown so no timer keeps ticking behind the
     * error.
     */
    override fun showError() {
        with(getBinding()) {
            errorTextView.visibility = View.VISIBLE
            loadingProgressBar.visibility = View.GONE
            questionViews.visibility = View.GONE
        }
        countdownManager.cancel()
    }

    /**
     * Timer and sound callbacks are active only between this call and onStop.
     */
    override fun onStart() {
        super<Fragment>.onStart()
        countdownManager.addListener(this)
        soundEffectManager.register()
    }

    override fun onStop() {
        super.onStop()
        countdownManager.removeListener(this)
        soundEffectManager.unregister()
    }

    /**
     * Each choice view gets its player and the view model as its answer listener. The observers
     * attach before loadQuiz runs, so the state changes from the load reach this view. The cast
     * assumes the host activity is MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarPadding()

        with(getBinding()) {
            choicesViewPlayer1.setPlayer(Player.FIRST)
            choicesViewPlayer2.setPlayer(Player.SECOND)
            choicesViewPlayer1.setAnswerClickListener(viewModel)
            choicesViewPlayer2.setAnswerClickListener(viewModel)
            nextButton.setOnClickListener {
                viewModel.nextQuestion()
            }
        }
        observeViewModel(viewModel)
        viewModel.loadQuiz(args.quizRequest)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here; the returned root is added by the
        // fragment machinery.
        binding = QuizTwoPlayersFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * onDestroyView does not stop playback, so the preview is stopped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Any getBinding call after this point throws.
        binding = null
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!
}
