package com.zh.quiz.core;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Async class wrapping track preview player.
 */
public final class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
  private MediaPlayer player;
  private boolean stopped;

  /**
   * Exception thrown when a player error occurs.
   */
  public final static class PlayerException extends Exception {
    public PlayerException() {
      super("Player Error");
    }
  }

  /**
   * Start playback with specified url.
   *
   * @param url URL to play.
   * @throws AudioPlayer.PlayerException on player error.
   */
  public final void play(String url) throws PlayerException {
    // Reset first so the new player starts once prepared, even after an earlier stop().
    stopped = false;
    MediaPlayer mediaPlayer = null;

    try {
      // Release the previous player so only one holds the media resources.
      if (player != null) {
        player.release();
        player = null;
      }

      mediaPlayer = new MediaPlayer();

      AudioAttributes attributes =
          new AudioAttributes
              .Builder()
              .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
              .setUsage(AudioAttributes.USAGE_MEDIA)
              .build();

      mediaPlayer.setAudioAttributes(attributes);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setDataSource(url);
      // Preparation finishes later in onPrepared; playback does not start here.
      mediaPlayer.prepareAsync();

      player = mediaPlayer;
    } catch (Exception ex) {
      if (mediaPlayer != null) {
        mediaPlayer.release();
      }
      throw new PlayerException();
    }
  }

  /**
   * Stop track playback.
   *
   * @throws AudioPlayer.PlayerException on player error.
   */
  public final void stop() throws PlayerException {
    // Set before stopping so a player still preparing will not start when onPrepared arrives.
    stopped = true;

    try {
      if (player != null) {
        player.stop();
      }
    } catch (Exception ex) {
      throw new PlayerException();
    } finally {
      // Released even when stop throws, e.g. for a player still preparing.
      if (player != null) {
        player.release();
        player = null;
      }
    }
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    // This checks the callback's player argument, which shadows the field.
    if (!stopped && player != null) {
      player.start();
    }
  }

  @Override
  public boolean onError(MediaPlayer player, int what, int extra) {
    // Returning true marks the error as handled, so MediaPlayer does not go on to call an
    // OnCompletionListener.
    return true;
  }
}
