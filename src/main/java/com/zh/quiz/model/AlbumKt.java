/*
 * Holds a fixed, package-private list of lowercase words such as deluxe, live and remastered.
 */
package com.zh.quiz.model;

import java.util.Arrays;
import java.util.List;

public final class AlbumKt {
  final static List<String> filteredAlbumNames = Arrays.asList(
      new String[]{"deluxe", "remastered", "live", "expanded", "edition", "re master", "redux", "the best of", "remaster"}
  );
}
