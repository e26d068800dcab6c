/*
 * Shows the end-of-quiz result from navigation arguments and then fills a related-artist carousel
 * from ScoreViewModel. onViewCreated binds the score and quiz at once, starts observing the view
 * model, asks it for artists linked to an artist or genre quiz, and passes it the score through
 * updateHighScore. The view model answers through three LiveData streams: load state drives the
 * progress bar and error snackbar, the artist list fills the carousel, and a high-score signal
 * plays the trophy. The binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.zh.quiz.ui.score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.ScoreFragmentBinding
import com.zh.quiz.core.AnalyticsTracker
import com.zh.quiz.core.ImageLoader
import com.zh.quiz.di.ComponentMarker
import com.zh.quiz.model.Artist
import com.zh.quiz.model.Genre
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.model.Score
import com.zh.quiz.ui.decor.ItemSpacingDecoration
import com.zh.quiz.ui.decor.LoadState
import com.zh.quiz.ui.search.ArtistAdapter
import com.zh.quiz.view.LoadingView
import javax.inject.Inject

/**
 * Displays the user's final score after a quiz.
 * If a new high score is set, a trophy is shown.
 *
 * It features a carousel of related artists, which allow the user to continue playing new rounds in a single screen.
 *
 */
class ScoreFragment : Fragment(), ComponentMarker, LoadingView {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws if it is called outside
     * that window.
     */
    private var binding: ScoreFragmentBinding? = null
    private fun getBinding() = binding!!

    private var artistAdapter: ArtistAdapter? = null

    /**
     * Supplies the score and quiz that onViewCreated reads.
     */
    private val navArgs: ScoreFragmentArgs by navArgs()
    /**
     * The factory lambda runs when viewModel is first read, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: ScoreViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScoreFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).resetRootPadding()
        setupArtistCarousel()

        view.findViewById<Button>(R.id.returnStartButton).setOnClickListener {
            findNavController().navigate(ScoreDirections.showIntro())
        }

        bindScore(navArgs.score)
        bindQuiz(navArgs.quiz)
        observeViewModel(viewModel)

        // Only ARTIST and GENRE modes request artists. In any other mode the prompt text is left
        // as it is and the carousel stays empty. Each cast assumes quizableItem matches the mode,
        // and a mismatch throws ClassCastException.
        val quizableItem = navArgs.quiz.quizableItem
        if (navArgs.quiz.quizMode == QuizMode.ARTIST) {
            getBinding().playRelatedTextView.text = getString(R.string.play_similar_artists_quiz)
            viewModel.getRelatedArtists((quizableItem as Artist).id.toString())
        } else if (navArgs.quiz.quizMode == QuizMode.GENRE) {
            val genre = quizableItem as Genre
            getBinding().playRelatedTextView.text =
                getString(R.string.play_genre_artists_quiz, genre.name)
            viewModel.getGenreArtists(genre.id)
        }

        // This runs each time the view is created, so a recreated view passes the same score
        // again.
        viewModel.updateHighScore(navArgs.score)
        AnalyticsTracker.instance.trackEvent(requireContext(), "Quiz Ended")
    }

    private fun observeViewModel(viewModel: ScoreViewModel) {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and never touch a nulled binding.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            dispatchState(state)
        }

        viewModel.artists.observe(viewLifecycleOwner) {
            // An empty list is ignored, so the prompt text becomes visible only after at least one
            // artist arrives.
            if (it.isNotEmpty()) {
                artistAdapter?.submitList(it)
                getBinding().playRelatedTextView.visibility = View.VISIBLE
            }
        }

        // The emitted value is not read; any emission shows the trophy.
        viewModel.highScoreUpdated.observe(viewLifecycleOwner) {
            showTrophy()
        }
    }

    private fun showTrophy() {
        with(getBinding()) {
            trophyView.playAnimation()
            trophyView.visibility = View.VISIBLE
            highScoreTextView.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(highScoreTextView)
        }
    }

    /**
     * Each LoadState maps to one LoadingView method, so the progress bar follows the view model's
     * loading state.
     */
    private fun dispatchState(state: LoadState) {
        when (state) {
            is LoadState.Success -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> showError()
        }
    }

    private fun bindQuiz(quiz: Quiz) {
        ImageLoader.instance.loadImageOrCircle(getBinding().quizCoverImageView, quiz.imageUrl, true)
        getBinding().quizTitleTextView.text = quiz.title
    }

    private fun bindScore(score: Score) {
        val scoreTextView = getBinding().scoreTextView

        // The string resource takes points, correct answers and total questions in that order. For
        // example, 120, 6 and 10 fill its three placeholders.
        scoreTextView.text = getString(
            R.string.score,
            score.points,
            score.numCorrectAnswers,
            score.numTotalQuestions
        )
        YoYo.with(Techniques.FadeIn)
            .duration(500)
            .playOn(scoreTextView)
    }

    /**
     * This runs before observeViewModel, so the adapter already exists when the first artist list
     * is submitted.
     */
    private fun setupArtistCarousel() {
        // Tapping an artist starts a new single-player artist quiz. For an artist id 42, quizId
        // becomes "artist_42".
        artistAdapter = ArtistAdapter(R.layout.artist_carousel_item) { artist ->
            findNavController().navigate(
                ScoreDirections.showQuiz(
                    QuizRequest(
                        quizId = "artist_${artist.id}",
                        item = artist,
                        quizMode = QuizMode.ARTIST,
                        playerMode = PlayerMode.SINGLE,
                    )
                )
            )
        }
        val binding = getBinding()
        // A horizontal layout that is not reversed makes the list scroll sideways as a carousel.
        binding.artistsRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The item_offset dimension is truncated to whole pixels for the spacing; for example,
        // 12.7 becomes 12.
        binding.artistsRecyclerView.addItemDecoration(
            ItemSpacingDecoration(
                binding.artistsRecyclerView.resources.getDimension(R.dimen.item_offset).toInt()
            )
        )
        binding.artistsRecyclerView.adapter = artistAdapter
    }

    override fun hideLoading() {
        getBinding().loadingProgressBar.visibility = View.GONE
    }

    override fun showError() {
        with(getBinding()) {
            loadingProgressBar.visibility = View.GONE
            // The snackbar needs a view inside the layout to find its parent, and
            // highScoreTextView serves that purpose.
            Snackbar.make(
                highScoreTextView,
                R.string.error_message,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun showLoading() {
        getBinding().loadingProgressBar.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the fragment holds no views or adapter while its view is
        // gone.
        binding = null
        artistAdapter = null
    }
}
