/*
 * Shows the genre list from GenresViewModel and starts a genre quiz when one is tapped.
 * onViewCreated builds the adapter, subscribes to the view model's load state and genre list, then
 * asks it to load. The load state drives the progress bar and error text through the LoadingView
 * methods. A tap builds a QuizRequest and picks the single or two-player route from the playerMode
 * navigation argument. The binding and adapter exist only between onCreateView and onDestroyView.
 */
package com.zh.quiz.ui.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.GenresFragmentBinding
import com.zh.quiz.di.ComponentMarker
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.ui.decor.ItemSpacingDecoration
import com.zh.quiz.ui.decor.LoadState
import com.zh.quiz.view.LoadingView
import javax.inject.Inject

class GenresFragment : Fragment(), ComponentMarker, LoadingView {

    private var _binding: GenresFragmentBinding? = null
    private val args: GenresFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily created with the injected factory, so injection must have run before viewModel is
     * first read, which here is in onViewCreated.
     */
    private val viewModel by viewModels<GenresViewModel> {
        viewModelFactory
    }

    private var adapter: GenreAdapter? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: GenresFragmentBinding
        get() = _binding!!

    private fun handleState(state: LoadState) {
        when (state) {
            is LoadState.Success -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> showError()
        }
    }

    private fun observeViewModel(viewModel: GenresViewModel) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks do not reach a cleared binding.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })

        viewModel.genres.observe(viewLifecycleOwner, Observer {
            adapter?.submitList(it)
        })
    }

    private fun setupRecyclerView() {
        // The quiz id is the genre id prefixed with "genre_", so id 7 gives "genre_7".
        adapter = GenreAdapter { genre ->
            val quizId = "genre_" + genre.id
            val quizRequest = QuizRequest(quizId, genre, QuizMode.GENRE, args.playerMode)
            // Any mode other than SINGLE takes the two-player route.
            if (args.playerMode == PlayerMode.SINGLE) {
                findNavController().navigate(
                    GenresFragmentDirections.actionShowGenreQuiz(quizRequest = quizRequest)
                )
            }
            else {
                findNavController().navigate(
                    GenresFragmentDirections.actionShowGenreTwoPlayersQuiz(quizRequest = quizRequest)
                )
            }

        }
        binding.genresRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(ItemSpacingDecoration(resources.getDimension(R.dimen.item_offset).toInt()))
            // The label is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@GenresFragment.adapter
        }
    }

    /**
     * Differs from hideLoading only in showing the error text.
     */
    override fun showError() {
        binding.progressBar.hide()
        binding.errorTextView.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding.progressBar.show()
        binding.errorTextView.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.progressBar.hide()
        binding.errorTextView.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = GenresFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarPadding()
        // The adapter is built before observing so the first genre list has somewhere to go, and
        // loading starts only after the observers are attached.
        setupRecyclerView()
        observeViewModel(viewModel)
        viewModel.loadGenres()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the adapter (which observes the RecyclerView) lets the destroyed
        // view hierarchy be released while the fragment lives on.
        _binding = null
        adapter = null
    }

}
