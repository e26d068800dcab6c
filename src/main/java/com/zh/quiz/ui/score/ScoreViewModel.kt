/*
 * Loads artist lists for a genre or a related artist from QuizRepository and keeps a quiz's best
 * score. Results reach the UI through three LiveData pairs: uiState for loading status, artists
 * for the list and highScoreUpdated as a flag. Every coroutine runs in viewModelScope with
 * exceptionHandler, so a repository call that throws surfaces as LoadState.Error rather than a
 * crash.
 */
package com.zh.quiz.ui.score

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zh.quiz.model.Artist
import com.zh.quiz.model.Score
import com.zh.quiz.repository.QuizRepository
import com.zh.quiz.ui.decor.LoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ScoreViewModel(private val quizRepository: QuizRepository) : ViewModel() {

    private val _highScoreUpdated = MutableLiveData<Boolean>()
    val highScoreUpdated: LiveData<Boolean> get() = _highScoreUpdated
    private val _uiState = MutableLiveData<LoadState>()
    val uiState: LiveData<LoadState> get() = _uiState
    private val _artists = MutableLiveData<List<Artist>>()
    val artists: LiveData<List<Artist>> get() = _artists

    /**
     * Failures from any coroutine launched here end up here. postValue is used because the handler
     * may run off the main thread; Error is posted and _artists keeps its previous list.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        _uiState.postValue(LoadState.Error.instance)
    }

    fun getGenreArtists(genreId: String) {
        // Loading is set at once on the calling thread. Success follows when the coroutine starts,
        // before the list arrives, and a repository call that throws then turns the state into
        // Error.
        _uiState.value = LoadState.Loading.instance
        viewModelScope.launch(exceptionHandler) {
            _uiState.value = LoadState.Success.instance
            _artists.value = quizRepository.getGenreArtists(genreId)
        }
    }

    fun getRelatedArtists(artistId: String) {
        _uiState.value = LoadState.Loading.instance
        viewModelScope.launch(exceptionHandler) {
            _uiState.value = LoadState.Success.instance
            _artists.value = quizRepository.getArtistRadio(artistId)
        }
    }

    // Stores the score only when there is none yet or it beats the stored one
    fun updateHighScore(score: Score) {
        viewModelScope.launch(exceptionHandler) {
            val currentQuizScore = quizRepository.getQuizScore(score.quizId)
            Log.d(
                "ScoreViewModel",
                "currentQuizScore=$currentQuizScore score.quizId=${score.quizId} score.points=${score.points}"
            )
            // A first score is always saved, but the flag is raised only when it is above zero.
            // For example, with 5 stored, a new 7 is saved and raises the flag, while a new 5 does
            // nothing because a tie does not count. Nothing here sets the flag back to false.
            if (currentQuizScore == null) {
                quizRepository.saveScore(score)
                if (score.points > 0) {
                    _highScoreUpdated.value = true
                }
            } else if (score.points > currentQuizScore.points) {
                quizRepository.saveScore(score)
                if (score.points > 0) {
                    _highScoreUpdated.value = true
                }
            }
        }
    }
}
