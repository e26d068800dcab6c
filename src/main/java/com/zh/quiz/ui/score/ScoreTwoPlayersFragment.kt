/*
 * Shows the result of a two-player quiz and offers a follow-up quiz on artists tied to the one
 * just played. On view creation it builds a horizontal artist list and prints each player's
 * correct-answer count from the navigation arguments. It then marks the winner or a tie, observes
 * the view model and asks it for artists based on the quiz mode. Load state drives the progress
 * bar and error snackbar, the artists LiveData fills the adapter, and tapping an artist navigates
 * to a new two-player artist quiz. The binding and adapter exist only between onCreateView and
 * onDestroyView.
 */
package com.zh.quiz.ui.score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.ScoreTwoPlayersFragmentBinding
import com.zh.quiz.di.ComponentMarker
import com.zh.quiz.model.Artist
import com.zh.quiz.model.Genre
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.model.QuizableItem
import com.zh.quiz.model.Score
import com.zh.quiz.ui.decor.ItemSpacingDecoration
import com.zh.quiz.ui.decor.LoadState
import com.zh.quiz.ui.search.ArtistAdapter
import com.zh.quiz.view.LoadingView
import javax.inject.Inject

/**
 * Displays the result of a quiz and lets players take another quiz based
 * on the topic of the quiz they played.
 */


class ScoreTwoPlayersFragment : Fragment(), ComponentMarker, LoadingView {

    /**
     * This must be injected before viewModel is first read, because the lazy delegate below uses
     * it to build ScoreViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Suppress("SpellCheckingInspection")
    private var binding: ScoreTwoPlayersFragmentBinding? = null
    private var artistAdapter: ArtistAdapter? = null
    private val navArgs: ScoreTwoPlayersFragmentArgs by navArgs()
    private val viewModel: ScoreViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScoreTwoPlayersFragmentBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).resetRootPadding()

        // This must run before observeViewModel, because the artists observer submits to
        // artistAdapter and drops the list while the adapter is still null.
        setupArtistCarousel()

        // showWinner takes player one's score first, then player two's.
        val playerOneScore = navArgs.score1
        val playerTwoScore = navArgs.score2
        showScore(playerOneScore, getBinding().scorePlayer1TextView)
        showScore(playerTwoScore, getBinding().scorePlayer2TextView)
        showWinner(playerOneScore, playerTwoScore)

        observeViewModel(viewModel)

        // Offer a follow-up quiz related to the topic that was just played
        val quizableItem: QuizableItem? = navArgs.quiz.quizableItem
        // Only ARTIST and GENRE modes request artists. For any other mode nothing is fetched and
        // the related-quiz label is left unchanged.
        if (navArgs.quiz.quizMode == QuizMode.ARTIST) {
            getBinding().playRelatedTextView.text =
                getString(R.string.play_similar_artists_quiz)
            // Precondition: an ARTIST quiz carries an Artist as its item, otherwise this cast
            // throws.
            quizableItem as Artist
            // The artist id is converted to a string here, whereas the genre branch passes its id
            // unchanged.
            viewModel.getRelatedArtists(quizableItem.id.toString())
        } else if (navArgs.quiz.quizMode == QuizMode.GENRE) {
            quizableItem as Genre
            getBinding().playRelatedTextView.text =
                getString(R.string.play_genre_artists_quiz, quizableItem.name)
            viewModel.getGenreArtists(quizableItem.id)
        }
    }

    private fun getBinding(): ScoreTwoPlayersFragmentBinding {
        // The !! makes any access before onCreateView or after onDestroyView fail at once with a
        // NullPointerException.
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references lets the old view hierarchy be collected while the fragment
        // instance outlives its view.
        binding = null
        artistAdapter = null
    }


    private fun observeViewModel(viewModel: ScoreViewModel) {
        // The observers are tied to viewLifecycleOwner, so they stop with the view and never reach
        // a cleared binding.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState -> handleUiState(uiState) }
        viewModel.artists.observe(viewLifecycleOwner) { artists ->
            if (artists.isNotEmpty()) {
                artistAdapter?.submitList(artists)
                getBinding().playRelatedTextView.visibility = View.VISIBLE
            }
        }

    }

    private fun handleUiState(uiState: LoadState?) {
        // A null state matches no branch and leaves the progress bar as it is.
        when (uiState) {
            is LoadState.Loading -> showLoading()

            is LoadState.Error -> showError()

            is LoadState.Success -> hideLoading()
        }
    }

    override fun showLoading() {
        getBinding().loadingProgressBar.visibility = View.VISIBLE
    }

    override fun showError() {
        val binding = getBinding()
        binding.loadingProgressBar.visibility = View.GONE
        // The snackbar is anchored on the progress bar that was just hidden; Snackbar uses that
        // view only to find a parent layout.
        Snackbar.make(binding.loadingProgressBar, R.string.error_message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun hideLoading() {
        getBinding().loadingProgressBar.visibility = View.GONE
    }

    private fun setupArtistCarousel() {
        artistAdapter = ArtistAdapter(
            R.layout.artist_carousel_item,
            { artist ->
                findNavController().navigate(
                    ScoreQuizDirections.showQuiz(
                        QuizRequest(
                            "artist_${artist.id}",
                            artist,
                            QuizMode.ARTIST,
                            PlayerMode.DOUBLE
                        )
                    )
                )

            })
        with(getBinding().artistsRecyclerView) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                ItemSpacingDecoration(
                    getResources().getDimension(R.dimen.item_offset).toInt()
                )
            )
            adapter = artistAdapter
        }
    }


    private fun showScore(score: Score, view: TextView) {

        val numCorrect = score.numCorrectAnswers
        // getQuantityString picks the plural form from numCorrect and also formats that number
        // into the text. If the fragment has no context, the result is null and the text is
        // cleared.
        view.text = context?.resources?.getQuantityString(
            R.plurals.num_correct_answers, numCorrect, numCorrect
        )

        fadeIn(view)
    }

    private fun showWinner(playerOneScore: Score, playerTwoScore: Score) {
        val newColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)

        val winningMessage = requireContext().getString(R.string.winning_message)
        val losingMessage = requireContext().getString(R.string.loosing_message)
        var winnerText: TextView


        with(getBinding()) {

            // Only a strictly higher count wins. A score of 7 to 5 highlights player one, 5 to 7
            // highlights player two, and 6 to 6 falls through to the tie branch.
            if (playerTwoScore.numCorrectAnswers < playerOneScore.numCorrectAnswers) {  // player One wins

                showTrophy(trophyViewPlayer1)

                player1Background.setBackgroundColor(newColor)
                player1TextView.text = winningMessage
                player2TextView.text = losingMessage
                winnerText = player1TextView

            } else if (playerTwoScore.numCorrectAnswers > playerOneScore.numCorrectAnswers) { // player Two wins

                showTrophy(trophyViewPlayer2)
                player2Background.setBackgroundColor(newColor)
                player2TextView.text = winningMessage
                player1TextView.text = losingMessage
                winnerText = player2TextView
            } else { // tie

                val tieMessage = requireContext().getString(R.string.tie_message)
                player2TextView.text = tieMessage
                player1TextView.text = tieMessage

                // Returning here skips swingView. Both winning branches assign winnerText, so it
                // is always set by the time the swing runs.
                return  // no winner text to swing on a tie

            }
            swingView(winnerText)

        }

    }

    private fun showTrophy(view: LottieAnimationView) {
        view.playAnimation()
        view.visibility = View.VISIBLE

    }

    private fun swingView(view: View) {
        // Each swing lasts 2.5 seconds and the repeat count is 5, whereas fadeIn below plays once
        // for half a second.
        YoYo.with(Techniques.Swing)
            .duration(2500)
            .repeat(5)
            .playOn(view)

    }

    private fun fadeIn(view: View) {

        YoYo.with(Techniques.FadeIn)
            .duration(500)
            .playOn(view)


    }


}
