package com.zh.quiz.core;

/**
 * Factory that creates a new {@link AudioPlayer} on each request.
 */
public final class AudioPlayerProvider implements dagger.internal.Factory<AudioPlayer> {
  private final static AudioPlayerProvider instance = new AudioPlayerProvider();

  public static AudioPlayerProvider getInstance() {
    return instance;

  }

  public static AudioPlayer newInstance() {
    return new AudioPlayer();
  }

  @Override
  public AudioPlayer get() {
    return newInstance();
  }
}
