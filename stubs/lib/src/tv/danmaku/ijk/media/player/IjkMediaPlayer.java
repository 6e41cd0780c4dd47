// Stand-in for ijkplayer's IjkMediaPlayer: plays through android.media.MediaPlayer; ijk options and native hooks are ignored.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_DEBUG = 3;

    private final MediaPlayer mp = new MediaPlayer();
    private String dataSource;
    private FileDescriptor fd;
    private boolean prepared;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onSizeChanged;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public IjkMediaPlayer() {
        mp.setOnPreparedListener(m -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
        mp.setOnCompletionListener(m -> { if (onCompletion != null) onCompletion.onCompletion(this); });
        mp.setOnBufferingUpdateListener((m, p) -> { if (onBuffering != null) onBuffering.onBufferingUpdate(this, p); });
        mp.setOnSeekCompleteListener(m -> { if (onSeekComplete != null) onSeekComplete.onSeekComplete(this); });
        // The sample aspect ratio is always reported as 1:1 in this stub, whereas ijkplayer
        // reports the stream's own values.
        mp.setOnVideoSizeChangedListener((m, w, h) -> {
            if (onSizeChanged != null) onSizeChanged.onVideoSizeChanged(this, w, h, 1, 1);
        });
        mp.setOnErrorListener((m, what, extra) -> onError != null && onError.onError(this, what, extra));
        mp.setOnInfoListener((m, what, extra) -> onInfo != null && onInfo.onInfo(this, what, extra));
    }

    /**
     * No native library is loaded in this stub; ijkplayer loads its native libraries here through
     * the given loader.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {}

    public static void native_profileBegin(String libName) {}

    public static void native_profileEnd() {}

    public static void native_setLogLevel(int level) {}

    public void setLogEnabled(boolean enable) {}

    /**
     * Options are dropped in this stub; ijkplayer passes them to its native player before
     * preparing.
     */
    public void setOption(int category, String name, long value) {}

    public void setOption(int category, String name, String value) {}

    @Override public void setDataSource(String path) {
        dataSource = path;
        fd = null;
    }

    @Override public void setDataSource(FileDescriptor fd) {
        this.fd = fd;
        dataSource = null;
    }

    @Override public String getDataSource() { return dataSource; }

    @Override public void setDisplay(SurfaceHolder holder) { mp.setDisplay(holder); }

    @Override public void setSurface(Surface surface) { mp.setSurface(surface); }

    @Override public void setScreenOnWhilePlaying(boolean screenOn) { mp.setScreenOnWhilePlaying(screenOn); }

    /** Opening the source happens here, as in ijk: a source that cannot be opened is reported to onError. */
    @Override public void prepareAsync() {
        try {
            if (fd != null) mp.setDataSource(fd); else mp.setDataSource(dataSource);
            mp.prepareAsync();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onError != null) onError.onError(this, MEDIA_ERROR_UNKNOWN, 0);
            });
        }
    }

    @Override public void start() { if (prepared) mp.start(); }

    @Override public void pause() { if (prepared) mp.pause(); }

    @Override public void stop() {
        if (prepared) mp.stop();
        prepared = false;
    }

    @Override public void reset() {
        mp.reset();
        prepared = false;
        dataSource = null;
        fd = null;
    }

    @Override public void release() {
        prepared = false;
        mp.release();
    }

    @Override public void seekTo(long msec) { if (prepared) mp.seekTo((int) msec); }

    @Override public boolean isPlaying() { return prepared && mp.isPlaying(); }

    @Override public long getDuration() { return prepared ? mp.getDuration() : 0; }

    @Override public long getCurrentPosition() { return prepared ? mp.getCurrentPosition() : 0; }

    @Override public int getVideoWidth() { return prepared ? mp.getVideoWidth() : 0; }

    @Override public int getVideoHeight() { return prepared ? mp.getVideoHeight() : 0; }

    @Override public void setLooping(boolean looping) { mp.setLooping(looping); }

    @Override public boolean isLooping() { return mp.isLooping(); }

    @Override public void setVolume(float left, float right) { mp.setVolume(left, right); }

    @Override public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBuffering = l; }

    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }

    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onSizeChanged = l; }

    @Override public void setOnErrorListener(OnErrorListener l) { onError = l; }

    @Override public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
}
