// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a TextureView with start/back buttons and a bottom progress bar, playing through GSYVideoManager.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final ImageView startButton, backButton;
    private final ProgressBar bottomProgressBar;
    private Surface surface;
    private Drawable bottomProgressBarDrawable, dialogVolumeProgressBar;
    private String url;
    private boolean looping, playing;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (getGSYVideoManager().isPlaying()) onVideoPause(); else if (playing) onVideoResume(false); else startPlayLogic();
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getStartButton() { return startButton; }

    public View getBackButton() { return backButton; }

    public GSYVideoManager getGSYVideoManager() { return GSYVideoManager.instance(); }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (playing) getGSYVideoManager().setLooping(looping);
    }

    public boolean isLooping() { return looping; }

    /** This stand-in has no brightness/volume gesture dialogs, so their drawables are not used. */
    public void setDialogProgressBar(Drawable drawable) {}

    public void setDialogVolumeProgressBar(Drawable drawable) { dialogVolumeProgressBar = drawable; }

    public Drawable getDialogVolumeProgressBar() { return dialogVolumeProgressBar; }

    /** This stand-in has no seek bar: nothing to restyle. */
    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {}

    public void setBottomProgressBarDrawable(Drawable drawable) {
        bottomProgressBarDrawable = drawable;
        if (drawable != null) bottomProgressBar.setProgressDrawable(drawable);
    }

    public Drawable getBottomProgressBarDrawable() { return bottomProgressBarDrawable; }

    /**
     * Only the URL is kept in this stub; the cache flag, cache path, headers and title are
     * ignored, whereas GSYVideoPlayer uses them for caching, request headers and the title bar.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        return true;
    }

    public void startPlayLogic() {
        playing = true;
        getGSYVideoManager().play(url, surface, looping);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void onVideoPause() {
        getGSYVideoManager().pause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * The seek flag is ignored in this stub; GSYVideoPlayer's version seeks back to the saved
     * position when it is true.
     */
    public void onVideoResume(boolean seek) {
        getGSYVideoManager().resume();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    @Override public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (playing) getGSYVideoManager().setSurface(surface);
    }

    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (playing) getGSYVideoManager().setSurface(null);
        surface = null;
        return true;
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {}

    /** Called for every rendered frame: the bottom bar follows the playback position. */
    @Override public void onSurfaceTextureUpdated(SurfaceTexture st) {
        bottomProgressBar.setProgress(getGSYVideoManager().progressPercent());
    }
}
