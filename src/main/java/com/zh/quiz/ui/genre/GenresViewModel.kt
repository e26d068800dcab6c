package com.zh.quiz.ui.genre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zh.quiz.model.Genre
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.decor.LoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GenresViewModel(
    private val quizRepository: QuizRepository
) : ViewModel() {

    /**
     * The handler keeps a reference to this view model so a failed load can switch the exposed
     * load state.
     */
    private val exceptionHandler = ExceptionHandler(viewModel = this)

    private val _uiState = MutableLiveData<LoadState>()
    val uiState: LiveData<LoadState> get() = _uiState

    private val _genres = MutableLiveData<List<Genre>>()
    val genres: LiveData<List<Genre>> get() = _genres

    fun loadGenres() {
        // Set on the main thread before launching, so observers see Loading for as long as the
        // repository call runs.
        _uiState.value = LoadState.Loading.instance
        viewModelScope.launch(exceptionHandler) {
            val result = quizRepository.loadGenres()
            // The list is set before the state change, so an observer reacting to Success
            // already finds the genres in place.
            _genres.value = result
            _uiState.value = LoadState.Success.instance
        }
    }

    private class ExceptionHandler(private val viewModel: GenresViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // postValue, because the handler may run off the main thread. On failure, genres keeps
            // its previous value.
            viewModel._uiState.postValue(LoadState.Error.instance)
            exception.printStackTrace()
        }
    }
}
