/*
 * Holds one Gson-mapped page of artist search results. The "data" array maps to items, with
 * "total" and "next" kept beside it. Value equality, the hash and toString are built from all
 * three fields.
 */
package com.zh.quiz.api.response;

import com.google.gson.annotations.SerializedName;

import com.zh.quiz.model.Artist;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArtistSearchResponse {
   @SerializedName("total")
   private int total;
   @SerializedName("next")
   private String next;
   @SerializedName("data")
   private List<Artist> items;


   /**
    * This is the same list Gson filled, so it is null when the response lacked "data".
    */
   public final List<Artist> getItems() {
      return items;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ArtistSearchResponse) {
            ArtistSearchResponse artistSearchResponse = (ArtistSearchResponse)o;
            // All three fields must match; Intrinsics.areEqual handles null on either side, and a
            // null matches only another null.
            if (this.total == artistSearchResponse.total && Intrinsics.areEqual(this.next, artistSearchResponse.next) && Intrinsics.areEqual(this.items, artistSearchResponse.items)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Fields are combined as ((total)*31 + hash(next))*31 + hash(items), where a null counts as
      // 0. Example: total 2 with null next and items gives 2*31*31 = 1922.
      int result = Integer.hashCode(this.total);
      result = result * 31 + (this.next != null ? this.next.hashCode() : 0);
      result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "ArtistSearchResponse(total=" + this.total + ", next=" + this.next + ", items=" + this.items + ")";
   }
}
