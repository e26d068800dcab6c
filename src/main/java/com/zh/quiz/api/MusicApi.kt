/*
 * Retrofit interface for the music catalogue. Each method maps to one GET endpoint: ids go into
 * the path, and search or paging values go into the query. Retrofit parses the JSON body into the
 * named response type.
 */
package com.zh.quiz.api

import com.zh.quiz.api.response.AlbumsListResponse
import com.zh.quiz.api.response.ArtistSearchResponse
import com.zh.quiz.api.response.RadiosListResponse
import com.zh.quiz.api.response.TrackListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call suspends until Retrofit has the parsed response.
 */
interface MusicApi {
   /**
    * This is the only relative path. The others start with "/", so Retrofit resolves them from the
    * host root rather than the base URL path.
    */
   @GET("search/artist/")
   suspend fun searchArtist(@Query("q") singer: String): ArtistSearchResponse

   /**
    * Retrofit puts id into the {artistId} segment and URL-encodes it by default. The other path
    * ids below are handled the same way.
    */
   @GET("/artist/{artistId}/radio")
   suspend fun getArtistRadio(@Path("artistId") id: String): TrackListResponse

   @GET("/genre/{genreId}/radios")
   suspend fun getGenreRadios(@Path("genreId") id: String): RadiosListResponse

   @GET("/genre/{genreId}/artists")
   suspend fun getGenreArtists(@Path("genreId") id: String): ArtistSearchResponse

   /**
    * Both paging values are always sent, because primitive int query parameters cannot be left
    * out.
    */
   @GET("/radio/{radioId}/tracks")
   suspend fun getRadioTracks(@Path("radioId") id: String, @Query("index") index: Int, @Query("limit") limit: Int): TrackListResponse

   /**
    * limit bounds how many top tracks the server returns.
    */
   @GET("/artist/{artistId}/top")
   suspend fun getArtistTopTracks(@Path("artistId") id: String, @Query("limit") limit: Int): TrackListResponse

   @GET("/artist/{artistId}/albums")
   suspend fun getArtistAlbums(@Path("artistId") id: String): AlbumsListResponse
}
