/*
 * Gives the seven IjkPlayer listener interfaces empty defaults, so one subclass instance can be
 * passed to every listener setter of the player at once. The five void callbacks do nothing here,
 * and the two that return a boolean leave the event unconsumed.
 */
package com.app.lingouu.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * All player callbacks in one object, for VideoPlayerIJK/FollowIJKVideoView.setListener; override
 * the ones needed. onError and onInfo answer false (not handled) unless overridden.
 */
public abstract class VideoPlayerListener implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {
    @Override
    public void onPrepared(IMediaPlayer mp) {
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
    }

    /**
     * percent is how much of the stream is buffered, from 0 to 100.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
    }

    /**
     * sarNum/sarDen is the sample aspect ratio: a 720 x 576 frame with 16/15 shows 768 pixels
     * wide.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
