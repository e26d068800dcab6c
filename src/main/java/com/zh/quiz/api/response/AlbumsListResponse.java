/*
 * Holds one Gson-mapped page of album results. The JSON "data" array goes into items, alongside
 * the "total" count and the "next" value. Equality, hashing and the text form all use those three
 * fields.
 */
package com.zh.quiz.api.response;

import com.google.gson.annotations.SerializedName;

import com.zh.quiz.model.Album;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumsListResponse {
   @SerializedName("total")
   private int total;
   @SerializedName("next")
   private String next;
   @SerializedName("data")
   private List<Album> items;

   /**
    * The list is returned as stored, so it is null when the JSON had no "data" key.
    */
   public final List<Album> getItems() {
      return items;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof AlbumsListResponse) {
            AlbumsListResponse albumsListResponse = (AlbumsListResponse)o;
            // Intrinsics.areEqual counts two nulls as equal, so two responses with no next and no
            // items still match when their totals match.
            if (this.total == albumsListResponse.total && Intrinsics.areEqual(this.next, albumsListResponse.next) && Intrinsics.areEqual(this.items, albumsListResponse.items)) {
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
      // The hash starts from total and folds in each field with multiplier 31, with a null field
      // adding 0. Example: total 5 with both fields null gives (5*31+0)*31+0 = 4805.
      int result = Integer.hashCode(this.total);
      result = result * 31 + (this.next != null ? this.next.hashCode() : 0);
      result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "AlbumsListResponse(total=" + this.total + ", next=" + this.next + ", items=" + this.items + ")";
   }
}
