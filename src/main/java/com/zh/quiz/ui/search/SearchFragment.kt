/*
 * Hosts the artist search screen: typed text is debounced and passed to SearchViewModel, whose
 * artists and state LiveData drive the list, the empty-result group and the progress and error
 * views. Picking an artist builds a QuizRequest and navigates to the single- or two-player quiz,
 * chosen by the playerMode navigation argument. The binding and adapter exist only between
 * onCreateView and onDestroyView, and the observers use viewLifecycleOwner so they stop before the
 * binding is cleared.
 */
package com.zh.quiz.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zh.quiz.MainActivity
import com.zh.quiz.R
import com.zh.quiz.binding.SearchFragmentBinding
import com.zh.quiz.core.ImageLoader
import com.zh.quiz.di.ComponentMarker
import com.zh.quiz.model.Artist
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.ui.decor.ItemSpacingDecoration
import com.zh.quiz.ui.decor.LoadState
import com.zh.quiz.view.LoadingView
import javax.inject.Inject

class SearchFragment : Fragment(), ComponentMarker, LoadingView {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var _binding: SearchFragmentBinding? = null

    private val searchViewModel: SearchViewModel by viewModels { viewModelFactory }
    private val navArgs by navArgs<SearchFragmentArgs>()
    private var adapter: ArtistAdapter? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!

    private fun handleUiState(state: LoadState) {
        when (state) {
            is LoadState.Success -> hideLoading()
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> showError()
        }
    }

    private fun observeViewModel(viewModel: SearchViewModel) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleUiState(state)
        }
        viewModel.artists.observe(viewLifecycleOwner) { artists ->
            binding.emptySearchGroup.visibility = if (artists.isEmpty()) View.VISIBLE else View.GONE
            adapter?.submitList(artists)
        }
    }

    private fun navigateToQuiz(artist: Artist) {
        // For an artist with id 27 the quiz id is "artist_27".
        val quizId = "artist_${artist.id}"
        val request = QuizRequest(
            quizId,
            artist,
            QuizMode.ARTIST,
            playerMode = navArgs.playerMode
        )
        // Any mode other than SINGLE goes to the two-player destination.
        if (navArgs.playerMode == PlayerMode.SINGLE) {
            findNavController()
                .navigate(SearchFragmentDirections.actionShowArtistQuiz(request))
        } else {
            findNavController()
                .navigate(SearchFragmentDirections.actionShowArtistTwoPlayersQuiz(request))
        }
    }

    private fun setupRecyclerView() {
        adapter = ArtistAdapter(R.layout.artist_item) {
            navigateToQuiz(it)
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        with(binding.artistsRecyclerView) {
            this.layoutManager = layoutManager
            val itemDecoration = ItemSpacingDecoration(
                resources.getDimension(R.dimen.item_offset).toInt()
            )
            addItemDecoration(itemDecoration)
            // Qualified because inside with(...) a bare adapter would be the RecyclerView's own
            // property.
            adapter = this@SearchFragment.adapter
        }
    }

    private fun setupSearchView() {
        with(binding.searchView) {
            setOnQueryTextListener(
                DebouncingQueryTextListener(lifecycle) { query ->
                    query ?: return@DebouncingQueryTextListener
                    if (query.isEmpty()) {
                        searchViewModel.clearArtists()
                    } else {
                        searchViewModel.searchArtists(query)
                    }
                }
            )
            // Keeps the view expanded: it opens expanded, and a tap anywhere on it expands it
            // again.
            setOnClickListener { isIconified = false }
            isIconified = false
        }
    }

    override fun showError() {
        with(binding) {
            progressBar.hide()
            errorTextView.visibility = View.VISIBLE
            // The empty-search group is hidden so that only the error message shows.
            emptySearchGroup.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarPadding()
        setupSearchView()
        setupRecyclerView()
        ImageLoader.instance.loadResource(binding.emptyImageView, R.drawable.search_empty)
        observeViewModel(searchViewModel)
    }

    override fun showLoading() {
        with(binding) {
            progressBar.show()
            errorTextView.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        with(binding) {
            // Leaves emptySearchGroup alone, because the artists observer controls it.
            progressBar.hide()
            errorTextView.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and adapter releases the view hierarchy while the fragment instance
        // itself may live on.
        _binding = null
        adapter = null
    }
}
