/*
 * Holds one Gson-mapped page of radio results. The "data" array becomes items, with the "total"
 * count and "next" value kept alongside. equals, hashCode and toString cover all three fields.
 */
package com.zh.quiz.api.response;

import com.google.gson.annotations.SerializedName;

import com.zh.quiz.model.Radio;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RadiosListResponse {
   @SerializedName("total")
   private int total;
   @SerializedName("next")
   private String next;
   @SerializedName("data")
   private List<Radio> items;


   /**
    * The list is returned directly and may be null when "data" is absent.
    */
   public final List<Radio> getItems() {
      return items;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof RadiosListResponse) {
            RadiosListResponse other = (RadiosListResponse)o;
            // Two responses are equal only when total, next and items all match; null next or
            // items values match only each other.
            if (this.total == other.total && Intrinsics.areEqual(this.next, other.next) && Intrinsics.areEqual(this.items, other.items)) {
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
      // Each field is folded in with factor 31, and a null adds 0. Example: total 1 with both
      // fields null gives 31*31 = 961.
      int result = Integer.hashCode(this.total);
      result = result * 31 + (this.next != null ? this.next.hashCode() : 0);
      result = result * 31 + (this.items != null ? this.items.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "RadiosListResponse(total=" + this.total + ", next=" + this.next + ", items=" + this.items + ")";
   }
}
