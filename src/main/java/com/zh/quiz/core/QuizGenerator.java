/*
 * Builds artist and genre quizzes from fetched albums and tracks by generating three kinds of
 * multiple-choice question: album cover, release year and track preview. Each question holds one
 * correct Choice and three wrong ones, shuffled so the answer's position varies. createArtistQuiz
 * and createGenreQuiz call the private builders, cap how many of each kind are kept, then merge
 * and shuffle them into a Quiz of at most 15 questions. Album-cover and release-year questions
 * appear only in SINGLE player mode, while track previews are used in every mode.
 */
package com.zh.quiz.core;

import com.zh.quiz.model.Album;
import com.zh.quiz.model.Artist;
import com.zh.quiz.model.Choice;
import com.zh.quiz.model.Genre;
import com.zh.quiz.model.PlayerMode;
import com.zh.quiz.model.Question;
import com.zh.quiz.model.QuestionType;
import com.zh.quiz.model.Quiz;
import com.zh.quiz.model.QuizMode;
import com.zh.quiz.model.Track;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Quiz factory class.
 */
public final class QuizGenerator {
  public final static QuizGenerator instance = new QuizGenerator();

  private QuizGenerator() {}

  /**
   * Generate album cover quiz question.
   */
  private final Question createAlbumCoverQuestion(Album answer,
                                                  List<Album> albums,
                                                  String cover,
                                                  int index1,
                                                  int index2,
                                                  int index3) {
    // The wrong titles come from the three given indexes, so the caller has to pass indexes of
    // other albums, or the answer's title shows up twice.
    List<Choice> choiceList = CollectionsKt
        .mutableListOf(new Choice[]{
            new Choice(answer.getTitle(), true),
            new Choice(albums.get(index1).getTitle(), false),
            new Choice(albums.get(index2).getTitle(), false),
            new Choice(albums.get(index3).getTitle(), false)
        });

    Collections.shuffle(choiceList);

    return new Question(
        QuestionType.ALBUM_COVER,
        cover == null ? "" : cover,
        "What is the name of this album?",
        15000,
        choiceList);
  }

  /**
   * Generate track preview quiz question.
   */
  private final Question createTrackPreviewQuestion(Track answer,
                                                    List<Track> tracks,
                                                    String cover,
                                                    int index1,
                                                    int index2,
                                                    int index3) {
    List<Choice> choiceList = CollectionsKt
        .mutableListOf(new Choice[]{
            new Choice(answer.getTitle(), true),
            new Choice(tracks.get(index1).getTitle(), false),
            new Choice(tracks.get(index2).getTitle(), false),
            new Choice(tracks.get(index3).getTitle(), false)
        });

    Collections.shuffle(choiceList);

    return new Question(
        QuestionType.TRACK_PREVIEW,
        cover == null ? "" : cover,
        "What is the name of this song?",
        15000,
        choiceList,
        answer.getPreview());
  }

  /**
   * Produces one question per qualifying album. The wrong years sit close to the real year, so the
   * answer can't be guessed from a wide gap.
   */
  private final List<Question> createReleaseDateQuestions(List<Album> albums) {
    List<Question> questionList = new ArrayList<>();

    ArrayList<Album> list = new ArrayList<>();

    for (Album album : albums) {
      // Only albums with titles shorter than 15 characters and released before 2014 qualify.
      if (album.getTitle().length() < 15 && album.getReleaseYear() < 2014) {
        list.add(album);
      }
    }

    for (Album album : list) {
      int releaseYear = album.getReleaseYear();
      Choice answer = new Choice(String.valueOf(releaseYear), true);
      // Math.random() * 2 falls in [0, 2), so step is 1 or 2. For 2005 with step 2 the choices are
      // 2005, 2007, 2009 and 2003; with step 1 they are 2005, 2006, 2007 and 2004, so all four are
      // always different.
      int step = (int)(1 + Math.random() * 2);

      List<Choice> choiceList =
          CollectionsKt.mutableListOf(new Choice[]{
              answer,
              new Choice(String.valueOf(releaseYear + step),false),
              new Choice(String.valueOf(releaseYear + step * 2),false),
              new Choice(String.valueOf(releaseYear - step),false)
          });

      Collections.shuffle(choiceList);

      questionList.add(new Question(
          QuestionType.RELEASE_DATE,
          album.getCoverBig(),
          "In which year was the album '" + album.getTitle() + "' released?",
          20000,
          choiceList));
    }

    return questionList;
  }

  private final List<Question> createAlbumCoverQuestions(List<Album> albums) {
    List<Question> questionList = new ArrayList<>();

    for (Album answer : albums) {
      ArrayList<Album> list = new ArrayList<>();
      for (Album album : albums) {
        // Keeps only albums that pass both isDifferentFrom checks, against the answer and against
        // the candidates already collected.
        if (album.isDifferentFrom(answer) && album.isDifferentFrom(list)) {
          list.add(album);
        }
      }
      // At least four candidates are needed, although only three are used. Albums with fewer
      // candidates get no question.
      if (list.size() > 3) {
        Collections.shuffle(list);

        List<Choice> choiceList = new ArrayList<>();
        choiceList.add(new Choice(answer.getTitle(), true));
        // Wrong choices: the first three other albums after shuffling.
        for (int i = 0; i < 3; i++) {
          choiceList.add(new Choice(list.get(i).getTitle(), false));
        }

        Collections.shuffle(choiceList);

        questionList.add(new Question(
            QuestionType.ALBUM_COVER,
            answer.getCoverBig(),
            "What is the name of this album?",
            15000,
            choiceList));
      }
    }

    return questionList;
  }

  private final List<Question> createAlbumCoversFromTracks(List<Track> tracks) {
    ArrayList<Album> list = new ArrayList<>();
    for (Track track : tracks) {
      Album album = track.getAlbum();
      if (album != null) {
        list.add(album);
      }
    }

    HashSet<Object> albumIds = new HashSet<>();
    ArrayList<Album> albums = new ArrayList<>();

    for (Album album : list) {
      // HashSet.add returns false for an id it already holds, so only the first album per id, in
      // track order, is kept.
      if (albumIds.add(album.getAlbumId())) {
        albums.add(album);
      }
    }

    List<Album> albumList = CollectionsKt.toMutableList(albums);

    List<Question> questionList = new ArrayList<>();

    // Each round shuffles the list, uses index 0 as the answer and indexes 1 to 3 as wrong
    // choices, then removes the answer. The loop stops when three albums remain, so N distinct
    // albums yield N - 3 questions.
    while (albumList.size() > 3) {
      Collections.shuffle(albumList);
      Album album = albumList.get(0);
      // Uses the regular cover, while the artist quiz uses the big cover.
      questionList.add(createAlbumCoverQuestion(album, albumList, album.getCover(), 1, 2, 3));
      albumList.remove(0);
    }

    return questionList;
  }

  /**
   * Uses the same shuffle-and-remove loop as the album builder, working on a copy so the caller's
   * list is left unchanged.
   */
  private final List<Question> createTrackPreviewQuestions(List<Track> tracks) {
    List<Question> questionList = new ArrayList<>();
    List<Track> trackList = new ArrayList<>();

    trackList.addAll(tracks);

    while (trackList.size() > 3) {
      Collections.shuffle(trackList);

      Track track = trackList.get(0);
      // A track with an empty preview is still removed but adds no question, so N tracks yield at
      // most N - 3 questions.
      if (track.getPreview().length() > 0) {
        Album album = track.getAlbum();
        String cover;
        // Falls back to an empty cover when the track has no album or the album has no cover.
        if (album == null || (cover = album.getCover()) == null) {
          cover = "";
        }
        questionList.add(createTrackPreviewQuestion(track, trackList, cover, 1, 2, 3));
      }

      trackList.remove(0);
    }

    return questionList;
  }

  public final Quiz createArtistQuiz(String quizId,
                                     Artist artist,
                                     List<Album> albums,
                                     List<Track> tracks,
                                     PlayerMode playerMode) {
    List<Question> albumCoverQuestions = playerMode == PlayerMode.SINGLE
        ? createAlbumCoverQuestions(albums) : CollectionsKt.emptyList();
    List<Question> trackPreviewQuestions = createTrackPreviewQuestions(tracks);
    List<Question> releaseDateQuestions = playerMode == PlayerMode.SINGLE
        ? createReleaseDateQuestions(albums) : CollectionsKt.emptyList();

    List<Question> questions = new ArrayList<>();
    // Keeps up to 4 album-cover and up to 3 release-year questions, and track previews fill the
    // rest up to 15. For example, with 4 and 3 taken, 8 previews are added; with only 2 album
    // covers and no release years, up to 13 previews are added.
    questions.addAll(CollectionsKt.take(albumCoverQuestions, 4));
    questions.addAll(CollectionsKt.take(releaseDateQuestions, 3));
    questions.addAll(CollectionsKt.take(trackPreviewQuestions, 15 - questions.size()));
    // Shuffling mixes the question kinds, which are otherwise grouped by type.
    Collections.shuffle(questions);

    return new Quiz(
        quizId,
        QuizMode.ARTIST,
        artist.getName() + " Quiz",
        artist.getPictureBig(),
        artist,
        questions);
  }

  public final Quiz createGenreQuiz(String quizId,
                                    Genre genre,
                                    List<Track> tracks,
                                    PlayerMode playerMode) {
    List<Question> trackPreviewQuestions = createTrackPreviewQuestions(tracks);
    List<Question> albumCoverQuestions = playerMode == PlayerMode.SINGLE
        ? createAlbumCoversFromTracks(tracks) : CollectionsKt.emptyList();

    List<Question> questions = new ArrayList<>();
    questions.addAll(CollectionsKt.take(albumCoverQuestions, 4));
    // Previews fill up to 15 after at most 4 album-cover questions. In non-SINGLE modes, that
    // allows up to 15 previews.
    questions.addAll(CollectionsKt.take(trackPreviewQuestions, 15 - questions.size()));
    Collections.shuffle(questions);

    return new Quiz(
        quizId,
        QuizMode.GENRE,
        genre.getName() + " Quiz",
        genre.getImage(),
        genre,
        questions);
  }
}
