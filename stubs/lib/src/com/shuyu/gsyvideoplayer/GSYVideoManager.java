// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared android.media.MediaPlayer behind every player view.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private MediaPlayer player;
    private boolean prepared, paused;

    public static GSYVideoManager instance() { return INSTANCE; }

    public List<VideoOptionModel> getOptionModelList() { return optionModelList; }

    /**
     * The options are only stored in this stub, since playback runs on MediaPlayer; GSYVideoPlayer
     * applies them to its ijk player.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) { this.optionModelList = optionModelList; }

    public boolean isPlaying() { return prepared && player.isPlaying(); }

    /** Replaces whatever was playing: prepares url and starts it once prepared, unless paused meanwhile. */
    public void play(String url, Surface surface, boolean looping) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (!paused) mp.start();
            });
        }
        player.reset();
        prepared = paused = false;
        try {
            player.setDataSource(url);
            player.setSurface(surface);
            player.setLooping(looping);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("GSYVideoManager", "cannot play " + url, e);
        }
    }

    public int progressPercent() {
        return prepared && player.getDuration() > 0 ? (int) (100L * player.getCurrentPosition() / player.getDuration()) : 0;
    }

    public void setSurface(Surface surface) { if (player != null) player.setSurface(surface); }

    public void setLooping(boolean looping) { if (player != null) player.setLooping(looping); }

    public void pause() {
        paused = true;
        if (isPlaying()) player.pause();
    }

    public void resume() {
        paused = false;
        if (prepared) player.start();
    }
}
