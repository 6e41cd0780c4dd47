/*
 * A FrameLayout that plays one video through an IJK media player drawn on a TextureView.
 * Horizontal swipes on it seek, and vertical swipes on its right half change the host window's
 * brightness. startVideo stores the source in mPath and adds a TextureView; once that surface is
 * available, the player is created if needed, given the source and surface, and prepared
 * asynchronously. Callers then use start, pause, resume, seekTo and stop, which share
 * mSeekWhenPrepared as the remembered position in milliseconds. While playing, a Handler loop
 * reports the position to fragmentChangeListener until stopSeek clears it.
 */
package com.app.lingouu.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Handler
import android.text.TextUtils
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import java.io.FileDescriptor
import java.io.IOException
import java.util.Formatter
import java.util.Locale
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class FollowIJKVideoView : FrameLayout {

    private val STATE_ERROR: Int = -1
    private val STATE_PREPARING: Int = 1
    private val STATE_PREPARED: Int = 2
    private val STATE_PLAYING = 3
    private val STATE_PAUSED = 4
    private val STATE_PLAYBACK_COMPLETED = 5
    private val STATE_SUSPEND = 6
    private val STATE_RESUME = 7
    private val STATE_SUSPEND_UNSUPPORTED = 8
    private var STATE_IDLE: Int = 0


    private var mContext: Context? = null

    private var mMediaPlayer: IMediaPlayer? = null

    /**
     * Position that start and resume seek to before playing. pause stores the current position
     * here, stop sets it to 0, seekTo overwrites it, and each swipe step moves it by duration/100.
     */
    var mSeekWhenPrepared: Long = 0   //long 毫秒s

    private var surfaceView: TextureView? = null

    /**
     * The getter never reads the backing field, so assigning this has no effect on reads. It
     * returns the player's length in ms, or 0 when no player exists.
     */
    var duration: Long = 0
        get() = mMediaPlayer?.duration ?: 0

    /**
     * Like duration, this reads the live player position in ms, or 0 with no player.
     */
    var currentPosition: Long = 0
        get() = mMediaPlayer?.currentPosition ?: 0

    var mVideoWidth = 0
    var mVideoHeight = 0
    private var isMoved = false

    /**
     * Reads the size from the player rather than from the callback arguments. A layout pass is
     * requested only when both sides are nonzero, so a 0x0 report changes nothing.
     */
    var mSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener =
        IMediaPlayer.OnVideoSizeChangedListener { mp, width, height, sar_num, sar_den ->
            mVideoWidth = mp.videoWidth
            mVideoHeight = mp.videoHeight
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                requestLayout()
            }
        }

    /**
     * Keeps the context, which createSurfaceView and setVideoPathByAssets read later.
     */
    private fun initVideoView(context: Context) {
        mContext = context
        isFocusable = true
    }

    constructor(context: Context) : super(context) {
        initVideoView(context)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initVideoView(context)
    }

    /**
     * 更新播放地址：含 "/" 时按路径播放，否则按 assets 中的文件名播放
     */
    fun startVideo(mUrl: String?) {
        // A null or empty url returns at once and leaves the current player and views untouched.
        if (TextUtils.isEmpty(mUrl))
            return
        // For example, "/sdcard/a.mp4" or a network URL goes to setVideoPath, while "intro.mp4" is
        // looked up in assets.
        if (mUrl!!.contains("/")) {
            setVideoPath(mUrl)
        } else {
            setVideoPathByAssets(mUrl)
        }
    }

    /**
     * Holds either the path string or the asset's FileDescriptor, and is read when the surface
     * becomes available.
     */
    private var mPath: Any? = ""

    private fun setVideoPath(path: String) {
        mPath = path
        createSurfaceView()
    }

    private fun setVideoPathByAssets(name: String) {
        // openFd throws if the name is not an asset, and the exception leaves startVideo. A null
        // context makes mPath null, so the surface callback then skips setDataSource.
        mPath = mContext?.assets?.openFd(name.toString())?.fileDescriptor
        createSurfaceView()
    }

    /**
     * Each call adds a new TextureView to this layout. Setting the source and preparing wait for
     * its surface callback, because the player needs a surface to draw on.
     */
    private fun createSurfaceView() {

        surfaceView = TextureView(mContext!!)

        surfaceView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            @SuppressLint("Recycle")
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The player is reused across surfaces and is only created here on first use, or
                // after release has set it to null.
                if (mMediaPlayer == null) {
                    createPlayer()
                }
                mMediaPlayer?.apply {

                    if (mPath != null) {
                        try {
                            // reset returns a reused player to the idle state, which setDataSource
                            // requires.
                            reset()
                            if (mPath is FileDescriptor) {
                                setDataSource(mPath as FileDescriptor?)
                            } else setDataSource(mPath.toString())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // prepareAsync returns at once. The prepared callback reaches listener only if
                    // it was attached to this player.
                    setSurface(Surface(surface))
                    prepareAsync()
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself; the host is
            // told through onVideoDestroy.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Log.d("####", "onSurfaceTextureDestroyed")
                fragmentChangeListener?.onVideoDestroy()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

        // 设置视频画面的布局
        val params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        surfaceView!!.layoutParams = params
        // 将视频画面加入到布局中
        addView(surfaceView)

    }

    private var listener: VideoPlayerListener? = null

    // 创建一个新的播放器
    private fun createPlayer() {
        // All options are set before the player is stored, so they are in place before the surface
        // callback gives it a source and calls prepareAsync.
        val player = IjkMediaPlayer()
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG)
        //硬解码
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1)
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1)
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L)
        // 清理缓存
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L)
        // 是否开启预缓冲，一般直播项目会开启，达到秒开的效果，不过带来了播放丢帧卡顿的体验
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)
        // 允许丢帧
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
        // 精确 seek
        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)

        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L)

        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1)

        player?.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek")

        mMediaPlayer = player

        // 播放器配置
        if (listener != null) {
            player.setOnPreparedListener(listener)
            mMediaPlayer?.setOnInfoListener(listener)
            mMediaPlayer?.setOnSeekCompleteListener(listener)
            mMediaPlayer?.setOnBufferingUpdateListener(listener)
            mMediaPlayer?.setOnErrorListener(listener)
            mMediaPlayer?.setOnCompletionListener(listener)
        }
        // The size listener is attached whether or not a VideoPlayerListener exists, so
        // mVideoWidth and mVideoHeight always follow the stream.
        mMediaPlayer?.setOnVideoSizeChangedListener(mSizeChangedListener)
    }

    fun setListener(listener: VideoPlayerListener) {
        this.listener = listener
        mMediaPlayer?.setOnPreparedListener(listener)
        mMediaPlayer?.setOnCompletionListener(listener)
    }

    var fragmentChangeListener: OnFragmentChangeListener? = null

    /**
     * Calling stopSeek first means repeated calls never queue two copies of r. Handler() binds to
     * the calling thread's Looper, so the first call must come from a thread that has one.
     */
    fun startSeek() {
        println("chenqi  startSeek ")
        stopSeek()
        if (mHandler == null) {
            mHandler = Handler()
        }
        mHandler?.post(r)
    }

    /**
     * Removing every callback and message on mHandler ends the self-reposting loop in r.
     */
    fun stopSeek() {
        println("chenqi  stopSeek ")
        if (mHandler != null && mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
    }

    private var mHandler: Handler? = null

    /**
     * For example, after pause at 42 000 ms, start seeks to 42 000, plays, and restarts the
     * progress reports.
     */
    fun start() {

        mMediaPlayer?.let {
            println("chenqi start$mSeekWhenPrepared")
            it.seekTo(mSeekWhenPrepared)
            it.start()
        }
        startSeek()
    }

    /**
     * Setting mMediaPlayer to null makes isAlive false and lets the next surface callback build a
     * fresh player. The progress loop and mSeekWhenPrepared are left as they are.
     */
    fun release() {
        mMediaPlayer?.let {
            it.reset()
            it.release()
            mMediaPlayer = null
        }
    }

    /**
     * The position is saved before pausing, so a later start or resume continues from here.
     */
    fun pause() {
        mMediaPlayer?.let {
            mSeekWhenPrepared = currentPosition

            it.pause()
            stopSeek()
        }
    }

    /**
     * Unlike start, this does not restart the progress loop.
     */
    fun resume() {
        mMediaPlayer?.let {
            it.seekTo(mSeekWhenPrepared)
            it.start()
        }
    }

    /**
     * The position reset and stopSeek run even when there is no player.
     */
    fun stop() {
        mMediaPlayer?.let {
            it.stop()
            release()
        }
        mSeekWhenPrepared = 0L
        println("chenqi stop + $mSeekWhenPrepared")

        stopSeek()
    }

    /**
     * The player object is kept, so isAlive stays true and setDataSource may be called again.
     */
    fun reset() {
        mMediaPlayer?.let {
            it.reset()
        }
    }

    /**
     * Playback always starts after the seek, so seeking a paused video resumes it. With no player,
     * mSeekWhenPrepared stays unchanged.
     */
    fun seekTo(time: Long) {
        mMediaPlayer?.let {
            mSeekWhenPrepared = time
            println("chenqi mSeekWhenPrepared seekTo$mSeekWhenPrepared")
            it.seekTo(mSeekWhenPrepared)
            it.start()
        }
    }

    /**
     * Both the property getters and the functions would compile to isPlaying() and isAlive() on
     * the JVM, so the getters are renamed to playing and alive.
     */
    @get:JvmName("playing") val isPlaying: Boolean get() = isPlaying()
    @get:JvmName("alive") val isAlive: Boolean get() = isAlive()
    fun isPlaying(): Boolean {
        return mMediaPlayer?.let {
            it.isPlaying
        } ?: let {
            false
        }
    }

    fun isAlive(): Boolean {
        return mMediaPlayer != null
    }

    /**
     * Seconds are truncated. For example, 3 725 000 ms gives 1:02:05, 125 000 ms gives 02:05, and
     * no player gives 00:00.
     */
    fun getVideoLength(): String {
        val formatBuilder: StringBuffer = StringBuffer()
        val formatter: Formatter = Formatter(formatBuilder, Locale.getDefault())
        val totalSeconds: Long = duration / 1000
        val seconds: Long = totalSeconds % 60
        val minutes: Long = totalSeconds / 60 % 60
        val hours: Long = totalSeconds / 3600

        formatBuilder.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * Same formatting for a given length in ms. For example, 59 999 ms gives 00:59.
     */
    fun getVideoLength(long: Long): String {
        val formatBuilder: StringBuffer = StringBuffer()
        val formatter: Formatter = Formatter(formatBuilder, Locale.getDefault())
        val totalSeconds: Long = long / 1000
        val seconds: Long = totalSeconds % 60
        val minutes: Long = totalSeconds / 60 % 60
        val hours: Long = totalSeconds / 3600

        formatBuilder.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                .toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    // 每 500 毫秒把当前播放进度通知给监听者
    var r: Runnable = object : Runnable {
        // The position is read at each run. Every run posts itself again after reporting, so only
        // stopSeek ends the loop.
        override fun run() {
            println("chenqi  runnable$currentPosition")
            fragmentChangeListener?.seek(currentPosition)
            mHandler?.postDelayed(this, 500);
        }
    }

    var mDetector: GestureDetector =
        GestureDetector(mContext, object : GestureDetector.OnGestureListener {
            // Returning true makes the detector keep receiving the rest of the gesture, which
            // onScroll depends on.
            override fun onDown(e: MotionEvent?): Boolean {
                // A swipe during playback steps from where the video is now.
                if (isPlaying()) mSeekWhenPrepared = currentPosition
                fragmentChangeListener?.down()
                return true
            }

            override fun onShowPress(p0: MotionEvent?) {
            }

            override fun onSingleTapUp(p0: MotionEvent?): Boolean {
                return true
            }

            // distanceX is the previous x minus the current x, so a positive value means the
            // finger moved left. Horizontal motion is checked first, so a diagonal move past 1 px
            // in x never changes brightness. Each scroll event moves the position by 1% of
            // duration. For example, with 200 000 ms and position 5 000, left steps give 3 000, 1
            // 000, 0, and then stop.
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                println("chenqi ")
                // A touch counts as the right half when e2.x is at least half the screen width in
                // pixels.
                val width = resources.displayMetrics.widthPixels

                // The host is told on every scroll event, before any direction is checked.
                fragmentChangeListener?.isMove()
                if (distanceX > 1.0f) {  //左滑

                    if (mSeekWhenPrepared > 0) {
                        mSeekWhenPrepared = (mSeekWhenPrepared - duration / 100).coerceAtLeast(0)
                        fragmentChangeListener?.seek(mSeekWhenPrepared)

                        // seekTo also starts playback, so scrubbing resumes a paused video; the
                        // host receives the new position before the player seeks.
                        seekTo(mSeekWhenPrepared)

                    }

                    isMoved = true
                    return true
                } else if (distanceX < -1.0f) {
                    println("chenqi 右滑")

                    if (mSeekWhenPrepared < duration) {
                        mSeekWhenPrepared = (mSeekWhenPrepared + duration / 100).coerceAtMost(duration)
                        fragmentChangeListener?.seek(mSeekWhenPrepared)
                        println("chenqi 右滑$mSeekWhenPrepared")
                        seekTo(mSeekWhenPrepared)
                    }

                    isMoved = true

                    return true
                }
                // Each upward event on the right half brightens by 6/255, and each downward event
                // there dims by the same step.
                if (distanceY > 1.0f) {  //上滑

                    if (e2!!.x >= width / 2) {  //右上
                        println("chenqi 右上滑")
                        setBrightness(6f)
                        return true
                    }
                }
                if (distanceY < -1.0f) {  //下滑

                    if (e2!!.x >= width / 2) {  //右下
                        println("chenqi 右下滑")
                        setBrightness(-6f)
                        return true
                    }
                }
                if (distanceY > 1.0f) {  //上滑
                    if (e2!!.x <= width / 2) {  //左上
                        println("chenqi 左下滑")
                        return true
                    }
                }
                if (distanceY < -1.0f) {  //下滑
                    if (e2!!.x <= width / 2) {  //左下
                        println("chenqi 左上滑")
                    }
                }

                return true
            }

            override fun onLongPress(p0: MotionEvent?) {
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                p2: Float,
                p3: Float
            ): Boolean {

                return true
            }
        })


    /**
     * brightness is in 0–255 steps. Only the host window's attributes change, never the system
     * setting.
     */
    fun setBrightness(brightness: Float) {

        if (montext == null) return;
        val lp: WindowManager.LayoutParams = montext!!.window.attributes
        // For example, 0.5 + 6/255 ≈ 0.524. The result is clamped to [0.1, 1]. When the window has
        // no override, the value is -1, so the first step starts from the system brightness.
        if (lp.screenBrightness < 0) lp.screenBrightness = Settings.System.getInt(montext!!.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 127) / 255.0f
        lp.screenBrightness = lp.screenBrightness + brightness / 255.0f
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1f
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = 0.1f
        }
        // Changing lp alone does nothing; assigning it back to the window applies the new
        // brightness.
        montext?.window?.attributes = lp
    }

    /**
     * Host activity; while it is null, setBrightness returns without effect.
     */
    var montext: AppCompatActivity? = null

    @SuppressLint("MissingPermission")
    fun setVolume(isVolumPlus: Boolean) {

        val audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var volume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (isVolumPlus) {
            volume++
        } else {
            if (volume >= 1) {
                volume--
            } else {
                volume = 0
            }
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI)
    }

    /**
     * Sets the player's own volume rather than the system stream. For example, stream volume 7 of
     * 15 gives about 0.467 per channel, and mute gives 0. Without a player nothing happens.
     */
    fun setMuteVolume(isMutePlus: Boolean) {

        var audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var volume: Float = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        if (isMutePlus) {
            volume = 0f
        }
        mMediaPlayer?.setVolume(volume, volume)
    }

    /**
     * seek receives positions in ms from both the progress loop and swipes, down fires on each
     * touch down, isMove fires on each scroll event, and onVideoDestroy fires when the surface
     * goes away.
     */
    interface OnFragmentChangeListener {
        fun seek(time: Long)
        fun down()
        fun moveSeek(time: Long)
        fun isMove()
        fun onVideoDestroy()
    }



    /**
     * Every touch goes to mDetector; since onDown returns true, the view keeps the gesture after
     * the first event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return mDetector.onTouchEvent(event)
    }

}
