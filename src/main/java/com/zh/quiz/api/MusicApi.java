package com.zh.quiz.api;

import com.zh.quiz.api.response.AlbumsListResponse;
import com.zh.quiz.api.response.ArtistSearchResponse;
import com.zh.quiz.api.response.RadiosListResponse;
import com.zh.quiz.api.response.TrackListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each call completes through the trailing Continuation. The Object return follows the Kotlin
 * suspend convention.
 */
public interface MusicApi {
   /**
    * This is the only relative path. The others start with "/", so Retrofit resolves them from the
    * host root rather than the base URL path.
    */
   @GET("search/artist/")
   Object searchArtist(@Query("q") String singer, Continuation<? super ArtistSearchResponse> continuation);

   @GET("/artist/{artistId}/radio")
   Object getArtistRadio(@Path("artistId") String id, Continuation<? super TrackListResponse> continuation);

   @GET("/genre/{genreId}/radios")
   Object getGenreRadios(@Path("genreId") String id, Continuation<? super RadiosListResponse> continuation);

   @GET("/genre/{genreId}/artists")
   Object getGenreArtists(@Path("genreId") String id, Continuation<? super ArtistSearchResponse> continuation);

   /**
    * Both paging values are always sent, because primitive int query parameters cannot be left
    * out.
    */
   @GET("/radio/{genreId}/tracks")
   Object getRadioTracks(@Path("genreId") String id, @Query("index") int index, @Query("limit") int limit, Continuation<? super TrackListResponse> continuation);

   @GET("/artist/{artistId}/top")
   Object getArtistTopTracks(@Path("artistId") String id, @Query("limit") int limit, Continuation<? super TrackListResponse> continuation);

   @GET("/artist/{artistId}/albums")
   Object getArtistAlbums(@Path("artistId") String id, Continuation<? super AlbumsListResponse> continuation);
}
