/*
 * Holds the search results and the loading state for the search screen, and exposes both only as
 * read-only LiveData. searchArtists sets Loading, fetches from the repository inside
 * viewModelScope, then publishes the list followed by Success. Any exception thrown on that path
 * goes to the handler, which posts Error.
 */
package com.zh.quiz.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zh.quiz.model.Artist
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.decor.LoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SearchViewModel(private val quizRepository: QuizRepository) : ViewModel() {

    private val stateLiveData = MutableLiveData<LoadState>()
    private val artistsLiveData = MutableLiveData<List<Artist>>()

    fun clearArtists() {
        artistsLiveData.value = listOf()
    }

    val state: LiveData<LoadState>
        get() = stateLiveData

    fun searchArtists(query: String) {
        stateLiveData.value = LoadState.Loading.instance
        viewModelScope.launch(exceptionHandler) {
            // If the repository throws, this assignment never runs, so observers keep the previous
            // list.
            artistsLiveData.value = quizRepository.searchArtists(query)
            stateLiveData.value = LoadState.Success.instance
        }
    }

    val artists: LiveData<List<Artist>>
        get() = artistsLiveData

    /**
     * Initialised at construction, so it exists before any searchArtists call even though it
     * appears later in the class.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        stateLiveData.postValue(LoadState.Error.instance)
        exception.printStackTrace()
    }
}
