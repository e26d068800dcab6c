package com.zh.quiz.ui.genre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zh.quiz.model.Genre
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.decor.LayoutKind
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GenresViewModel(
    private val quizRepository: QuizRepository
) : ViewModel() {

    /**
     * The handler keeps a reference to this view model so a failed load can switch the exposed
     * layout state.
     */
    private val exceptionHandler = ExceptionHandler(viewModel = this)

    private val uiState = MutableLiveData<LayoutKind>()
    val getUiState: LiveData<LayoutKind> get() = uiState

    private val genres = MutableLiveData<List<Genre>>()
    val getGenres: LiveData<List<Genre>> get() = genres

    fun loadGenres() {
        // Set on the main thread before launching, so observers see GridLayout for as long as the
        // repository call runs.
        uiState.value = LayoutKind.GridLayout.instance
        viewModelScope.launch(exceptionHandler) {
            val result = quizRepository.loadGenres()
            // The list is set before the state change, so an observer reacting to CompactLayout
            // already finds the genres in place.
            genres.value = result
            uiState.value = LayoutKind.CompactLayout.instance
        }
    }

    private class ExceptionHandler(private val viewModel: GenresViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // postValue, because the handler may run off the main thread. On failure, genres keeps
            // its previous value.
            viewModel.uiState.postValue(LayoutKind.ListLayout.instance)
            exception.printStackTrace()
        }
    }
}
