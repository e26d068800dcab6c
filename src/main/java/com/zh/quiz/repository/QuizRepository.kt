/*
 * Fetches music data through MusicApi and stores scores through ScoreDao, running network and
 * database work on the injected dispatcher. Artist quizzes combine top albums with deduplicated
 * top tracks, while genre quizzes pool tracks from a random sample of genre radios. Both paths run
 * their tracks through normalizeTracks before handing everything to QuizGenerator. loadQuiz is the
 * single entry point that picks the path from the request's mode.
 */
package com.zh.quiz.repository

import com.zh.quiz.core.QuizGenerator
import com.zh.quiz.api.MusicApi
import com.zh.quiz.db.ScoreDao
import com.zh.quiz.model.Artist
import com.zh.quiz.model.Genre
import com.zh.quiz.model.PlayerMode
import com.zh.quiz.model.Quiz
import com.zh.quiz.model.QuizMode
import com.zh.quiz.model.QuizRequest
import com.zh.quiz.model.Score
import com.zh.quiz.model.Track
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class QuizRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val scoreDao: ScoreDao,
    private val quizService: MusicApi
) {
    /**
     * Strips parenthesized parts from track titles and keeps the first track of each title
     */
    private fun normalizeTracks(tracks: List<Track>): MutableList<Track> {
        // Mutates the caller's Track objects in place, removing each innermost parenthesized
        // group, e.g. "Song (Live)" becomes "Song " with the preceding space kept.
        tracks.forEach { track ->
            track.title = track.title.replace("\\([^()]*\\)".toRegex(), "")
        }
        val titles = hashSetOf<String>()
        // HashSet.add returns false for a title already seen, so only the first track with each
        // cleaned title survives, in input order.
        val distinctTracks = tracks.filter { track -> titles.add(track.title) }
        return distinctTracks.toMutableList()
    }

    suspend fun getArtistRadio(artistId: String) = withContext(ioDispatcher) {
        // The set collapses an artist who appears on several radio tracks into one entry; the seed
        // artist is skipped by comparing its id as a string, and null items yield an empty list.
        val artists = hashSetOf<Artist>()
        quizService.getArtistRadio(artistId).items?.forEach { track ->
            track.artist?.also { artist ->
                if (artist.id.toString() != artistId) {
                    artists.add(artist)
                }
            }
        }
        artists.toList()
    }

    suspend fun getGenreArtists(genreId: String) = withContext(ioDispatcher) {
        val artists = quizService.getGenreArtists(genreId).items
        // Shuffles the response list in place, so callers get a different order on each call.
        artists.shuffle()
        artists
    }

    suspend fun getQuizScore(quizId: String) = withContext(ioDispatcher) {
        scoreDao.getScoreByQuizId(quizId)
    }

    suspend fun loadArtistQuiz(quizId: String, artist: Artist, playerMode: PlayerMode) = withContext(ioDispatcher) {
        val albumsResponse = quizService.getArtistAlbums(artist.id.toString())
        // Keeps albums whose isNotRealAlbum is true, then the 10 with the most fans; distinctBy
        // then keeps the most-fanned album among any that share a title.
        val albums = albumsResponse.items.filter { it.isNotRealAlbum() }
            .sortedByDescending { it.fans }
            .take(10)
        val distinctAlbums = albums.distinctBy { it.title }
        val trackResponse = quizService.getArtistTopTracks(artist.id.toString(), 100)
        // Up to 100 top tracks are requested; a null item list falls back to an empty one rather
        // than failing.
        val tracks = trackResponse.items ?: mutableListOf<Track>()
        val distinctTracks = normalizeTracks(tracks)
        QuizGenerator.instance.createArtistQuiz(
            quizId,
            artist,
            distinctAlbums,
            distinctTracks,
            playerMode
        )
    }

    suspend fun loadGenreQuiz(quizId: String, genre: Genre, playerMode: PlayerMode) = withContext(ioDispatcher) {
        val genreRadiosResponse = quizService.getGenreRadios(genre.id)
        // Shuffling before take(5) picks up to five random radios, or all of them if fewer exist.
        genreRadiosResponse.items.shuffle()
        val genreRadios = genreRadiosResponse.items.take(5)
        var tracks = mutableListOf<Track>()
        genreRadios.forEach { radio ->
            val startIndex = (Math.random() * 20).toInt()
            quizService.getRadioTracks(radio.id, startIndex, 15).items?.also { radioTracks ->
                if (radioTracks.isNotEmpty()) {
                    tracks.addAll(radioTracks)
                }
            }
        }
        // Deduplicates across radios as well, since the same song can appear on several of them.
        tracks = normalizeTracks(tracks)
        QuizGenerator.instance.createGenreQuiz(quizId, genre, tracks, playerMode)
    }

    suspend fun loadGenres() = withContext(ioDispatcher) {
        // Fixed list built locally; no network call is made.
        listOf(
            Genre("132", "Pop", "https://e-cdns-images.dzcdn.net/images/misc/db7a604d9e7634a67d45cfc86b48370a/250x250-000000-80-0-0.jpg"),
            Genre("152", "Rock", "https://cdns-images.dzcdn.net/images/misc/b36ca681666d617edd0dcb5ab389a6ac/250x250-000000-80-0-0.jpg"),
            Genre("116", "Hip Hop", "https://e-cdns-images.dzcdn.net/images/misc/5c27115d3b797954afff59199dad98d1/180x180-000000-80-0-0.jpg"),
            Genre("165", "R&B", "https://cdns-images.dzcdn.net/images/misc/68a43aec844708e693cb99f47814153b/250x250-000000-80-0-0.jpg"),
            Genre("464", "Metal", "https://e-cdns-images.dzcdn.net/images/misc/f14f9fde9feb38ca6d61960f00681860/250x250-000000-80-0-0.jpg"),
            Genre("153", "Blues", "https://e-cdns-images.dzcdn.net/images/misc/1abb6810098d4015bdc860c91bcfd2b6/250x250-000000-80-0-0.jpg"),
            Genre("98", "Classical", "https://e-cdns-images.dzcdn.net/images/misc/609f69b669b242252aa8ee09b5597655/250x250-000000-80-0-0.jpg"),
            Genre("106", "Electro", "https://e-cdns-images.dzcdn.net/images/misc/15df4502c1c58137dae5bdd1cc6f0251/250x250-000000-80-0-0.jpg"),
            Genre("84", "Country", "https://e-cdns-images.dzcdn.net/images/misc/6eca3188f724f04843a15e3e575751a5/250x250-000000-80-0-0.jpg"),
            Genre("129", "Jazz", "https://cdns-images.dzcdn.net/images/misc/91468ecc5dfdd19c42a43d2cbdf27059/250x250-000000-80-0-0.jpg"),
            Genre("169", "Funk", "https://e-cdns-images.dzcdn.net/images/misc/3d5e8aab99b95bfa7ac7e9e466e7781e/250x250-000000-80-0-0.jpg")
        )
    }

    suspend fun loadQuiz(quizRequest: QuizRequest): Quiz {
        return when (quizRequest.quizMode) {
            // The cast throws ClassCastException if the request's item does not match its mode.
            QuizMode.ARTIST -> loadArtistQuiz(quizRequest.quizId, quizRequest.item as Artist, quizRequest.playerMode)
            QuizMode.GENRE -> loadGenreQuiz(quizRequest.quizId, quizRequest.item as Genre, quizRequest.playerMode)
        }
    }

    suspend fun saveScore(score: Score) {
        withContext(ioDispatcher) {
            scoreDao.insertScore(score)
        }
    }

    suspend fun searchArtists(query: String) = withContext(ioDispatcher) {
        // The comparison is strict, so an artist with exactly 10000 fans is excluded.
        quizService.searchArtist(query).items.filter { it.numFans > 10000 }
    }
}
