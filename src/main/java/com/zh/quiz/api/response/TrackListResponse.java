/*
 * Holds a Gson-mapped track list taken from the JSON "data" array. Equality, hashing and toString
 * depend only on that list.
 */
package com.zh.quiz.api.response;

import com.google.gson.annotations.SerializedName;

import com.zh.quiz.model.Track;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrackListResponse {
	@SerializedName("data")
	private List<Track> items ;


	/**
	 * This is null when the JSON had no "data" key.
	 */
	public final List<Track> getItems() {
		return items;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof TrackListResponse) {
				TrackListResponse other = (TrackListResponse) o;
				if (Intrinsics.areEqual(this.items, other.items)) {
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
		// A null list hashes to 0, which matches equals treating two null lists as equal.
		return this.items != null ? this.items.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "TrackListResponse(items=" + this.items + ")";
	}
}
