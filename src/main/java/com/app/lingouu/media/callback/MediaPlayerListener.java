/*
 * Playback contract that a controller calls on its player view: setting the source, play and
 * pause, seeking, position queries and speed.
 */
package com.app.lingouu.media.callback;

/**
 * What MediaController drives on its player (VideoPlayerView).
 */
public interface MediaPlayerListener {
    void setStartUrl(String url);

    void changeUrl(String url);

    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(long msec);

    boolean isPlaying();

    int getBufferPercentage();

    boolean canPause();

    void setSpeed(float speed);
}
