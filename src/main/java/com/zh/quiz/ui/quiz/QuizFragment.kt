/*
 * Runs the single-player quiz screen: it wires the choices view and next button to the view model,
 * then asks the view model to load the quiz named by the navigation argument. Four LiveData
 * streams from the view model push load state, quiz events, score and countdown seconds into the
 * views. The fragment mainly updates views from these streams and hands answer clicks and
 * next-question requests to the view model. A shared timer reports its start and tick values
 * through the listener callbacks, which size and fill the countdown bar. The timer listener and
 * sound player are attached in onStart and detached in onStop, and a track preview plays for
 * preview questions until an answer result shows or the fragment is destroyed.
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
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.QuizFragmentBinding
import com.zh.quiz.core.AudioPlayer
import com.zh.quiz.core.QuizTimer
import com.zh.quiz.core.TimerListener
import com.zh.quiz.model.Choice
import com.zh.quiz.model.Player
import com.zh.quiz.model.Question
import com.zh.quiz.model.QuestionType
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.Score
import com.zh.quiz.di.ComponentMarker
import com.zh.quiz.sound.CountdownSoundPlayer
import com.zh.quiz.ui.decor.LoadState
import com.zh.quiz.view.LoadingView

class QuizFragment : Fragment(), ComponentMarker, LoadingView, TimerListener {
    /**
     * Must be assigned before onViewCreated, because the viewModels delegate first reads it when
     * the view model is first used there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var countdownManager: QuizTimer



    lateinit var soundEffectManager: CountdownSoundPlayer

    lateinit var previewPlayer: AudioPlayer

    /**
     * Scoped to this fragment, so the same view model is reused when only the view is recreated.
     */
    private val viewModel: SinglePlayerQuizViewModel by viewModels { viewModelFactory }
    private val args: QuizFragmentArgs by navArgs()

    // Nullable so we can drop the ViewBinding reference in onDestroyView()
    private var _binding: QuizFragmentBinding? = null

    // The property is only valid between onCreateView() and onDestroyView()
    private val binding: QuizFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        _binding = QuizFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).resetRootPadding()

        binding.choicesView.setPlayer(Player.FIRST)
        // The view model itself receives answer clicks, so answer checking happens outside this
        // fragment.
        binding.choicesView.setAnswerClickListener(viewModel)
        binding.nextButton.setOnClickListener { viewModel.nextQuestion() }

        observeViewModel()

        // Observers are registered before loading starts, so the states that loadQuiz posts reach
        // the views.
        viewModel.loadQuiz(args.quizRequest)
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner stops these callbacks with the view, before _binding is cleared
        // in onDestroyView.
        viewModel.state.observe(viewLifecycleOwner) { handleLoadState(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.score.observe(viewLifecycleOwner) { showScore(it) }
        viewModel.progress.observe(viewLifecycleOwner) { showTimerValue(it) }
    }

    private fun handleLoadState(loadState: LoadState) {
        when (loadState) {
            is LoadState.Success -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> showError()
        }
    }

    /**
     * Each quiz event maps to exactly one view update; Result does not navigate by itself, it only
     * turns the next button into a finish button.
     */
    private fun handleState(state: QuizState) {
        when (state) {
            is QuizState.Initial -> showQuestionViews()
            is QuizState.QuestionShown -> showQuestion(state.question)
            is QuizState.PlayerTurn -> showAnswerResult(state.isCorrect)
            is QuizState.Result -> showFinishButton(state.score, state.quiz)
        }
    }

    override fun showLoading() {
        binding.loadingProgressBar.visibility = View.VISIBLE
        binding.errorTextView.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.loadingProgressBar.visibility = View.GONE
        binding.errorTextView.visibility = View.GONE
    }

    override fun showError() {
        binding.errorTextView.visibility = View.VISIBLE
        binding.loadingProgressBar.visibility = View.GONE
        binding.questionViews.visibility = View.GONE
        // Cancelling the countdown here means no timer callbacks arrive once the quiz has failed
        // to load.
        countdownManager.cancel()
    }

    private fun showQuestionViews() {
        binding.questionViews.visibility = View.VISIBLE
        binding.loadingProgressBar.visibility = View.GONE
        binding.errorTextView.visibility = View.GONE
    }

    override fun onStart() {
        // This names Fragment's onStart explicitly; the timer's onStart(millis) below is a
        // separate overload.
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
     * The preview is stopped here rather than in onStop, so a playing track keeps going while the
     * fragment is only stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view has been destroyed
        // Let's clear/remove the reference
        _binding = null
    }

    /**
     * The bar's maximum is the whole duration in milliseconds; onTick sets progress on the same
     * scale, so a max of 10000 with a tick of 4000 shows 40 percent.
     */
    override fun onStart(millis: Long) {
        binding.countdownProgressBar.apply {
            visibility = View.VISIBLE
            resetProgressColor()
            setMax(millis.toFloat())
        }
    }

    override fun onTick(millis: Long) {
        binding.countdownProgressBar.setProgress(millis.toFloat())
    }

    override fun onFinish() {
        super.onFinish()
    }

    private fun showQuestion(question: Question) {
        showQuestionContent(question)
        binding.scoreTextView.visibility = View.GONE
        // INVISIBLE keeps the button's space, so the layout does not jump when it becomes visible
        // after an answer.
        binding.nextButton.visibility = View.INVISIBLE
        binding.countdownProgressBar.visibility = View.VISIBLE
    }

    private fun showQuestionContent(question: Question) {
        showCoverImage(question.image, question.questionType)
        showChoices(question.choices)
        showQuestionTitle(question.question)
        if (question.questionType == QuestionType.TRACK_PREVIEW) {
            playPreview(question.previewUrl)
        }
    }

    private fun showAnswerResult(isCorrect: Boolean) {
        binding.scoreTextView.visibility = View.VISIBLE
        binding.nextButton.visibility = View.VISIBLE
        binding.countdownProgressBar.visibility = View.GONE
        if (isCorrect) binding.choicesView.revealAnswers()
        // Resets the cover view and stops the preview after every answer, whether or not it was
        // correct.
        binding.quizCoverImageView.reset()
        stopPreview()
    }

    /**
     * Sets only the label text; the bar's fill comes from the millisecond values in onTick.
     */
    private fun showTimerValue(seconds: Int) {
        binding.countdownProgressBar.setProgressText("$seconds")
    }


    private fun showQuestionTitle(question: String?) {
        binding.questionTitle.text = question
        YoYo.with(Techniques.BounceIn).duration(750).playOn(binding.questionTitle)
    }

    private fun showChoices(choices: List<Choice>) = binding.choicesView.setChoices(choices)

    /**
     * A null URL plays nothing, and a playback failure only shows a toast while the question
     * continues.
     */
    private fun playPreview(previewUrl: String?) {
        previewUrl?.let {
            try {
                previewPlayer.play(it)
            } catch (e: Exception) {
                Toast.makeText(context, "Sorry, couldn't play the track", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showCoverImage(image: String?, questionType: QuestionType) {
        binding.quizCoverImageView.showCover(image, questionType)
    }

    private fun showFinishButton(score: Score, quiz: Quiz) {
        binding.nextButton.apply {
            text = getString(R.string.finish)
            // Replaces the next-question listener, so after the last result a tap opens the
            // results screen with the score and quiz.
            setOnClickListener {
                findNavController().navigate(
                    ShowResultsDirections.actionShowResults(score, quiz)
                )
            }
        }
    }

    private fun showScore(score: Score) {
        val numRight = score.numCorrectAnswers
        val numQuestions = score.numTotalQuestions
        val points = score.points

        // Arguments are passed as points, correct answers, then total questions to fill the score
        // string; a detached fragment has no context and sets the text to null.
        binding.scoreTextView.text = context?.resources
            ?.getString(R.string.score, points, numRight, numQuestions)
    }

    private fun stopPreview() {
        try {
            // Stopping is attempted after every answer and on destroy, including when no track is
            // playing, so any exception is swallowed.
            previewPlayer.stop()
        } catch (e: Exception) {
            // Failures while stopping playback are ignored
        }
    }
}
