/*
 * Wraps an IjkMediaPlayer in a FrameLayout that draws video onto a TextureView it adds to itself,
 * and turns swipes on the view into seeking, brightness and volume changes. startVideo stores
 * either a path string or an asset's FileDescriptor, then adds the TextureView. Once its surface
 * is available, the player is created or reset, given the source and the surface, and prepared
 * asynchronously. start, pause, resume and the swipe handlers share mSeekWhenPrepared as the
 * position to play from, and start runs a repeating timer that reports the current position to
 * fragmentChangeListener every 500 ms. A VideoPlayerListener set before the surface appears
 * receives the player's events.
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
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity

import java.io.FileDescriptor
import java.io.IOException
import java.util.Formatter
import java.util.Locale

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayerIJK : FrameLayout {
     /**
      * Activity whose window brightness the vertical swipes on the right half change; while it is
      * null, setBrightness does nothing.
      */
     var montext: AppCompatActivity? = null

    /**
     * Read from the player in milliseconds on every access, and 0 while no player exists, such as
     * before the surface is ready or after release; the stored field value is never returned.
     */
    var duration:Long = 0L
        get() {
            return mMediaPlayer?.duration ?: 0
        }

    /**
     * Callbacks for a host that mirrors playback progress: down at each touch start, isMove on
     * each scroll step, and seek with a position in milliseconds from both the 500 ms timer and
     * horizontal swipes.
     */
    interface OnFragmentChangeListener{
        fun isMove()
        fun down()
        fun moveSeek(position:Long)
        fun seek(position:Long)
    }

    /**
     * Receives prepared, info, seek-complete, buffering, error and completion events, but is wired
     * into a player only when set before createPlayer runs.
     */
    private var listener: VideoPlayerListener? =null
    /**
     * media player
     */
    private var mMediaPlayer: IMediaPlayer? = null

    /**
     * context
     */
    private var mContext: Context? = null

    private var surfaceView: TextureView? = null

    /**
     * video width
     */
    var mVideoWidth = 0

    /**
     * video height
     */
    var mVideoHeight = 0

    private var STATE_IDLE = 0
    private val STATE_ERROR = -1
    private val STATE_PREPARING = 1
    private val STATE_PREPARED = 2
    private val STATE_PLAYING = 3
    private val STATE_PAUSED = 4
    private val STATE_PLAYBACK_COMPLETED = 5
    private val STATE_SUSPEND = 6
    private val STATE_RESUME = 7
    private val STATE_SUSPEND_UNSUPPORTED = 8
    /**
     * Position in milliseconds that start and resume seek to before playing; pause stores the
     * current position here, swipes step it, and stop sets it back to 0.
     */
    var mSeekWhenPrepared:Long = 0L
    /**
     * Holds either a path or URL String or an asset's FileDescriptor; the surface callback checks
     * which it is when setting the data source.
     */
    private var mPath: Any? = ""
    var fragmentChangeListener: OnFragmentChangeListener? = null

    constructor(context: Context) : super(context) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initVideoView(context)
    }

    constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initVideoView(context)
    }

    private fun initVideoView(context: Context) {
        mContext = context
        isFocusable = true
    }

    /**
     * A value containing a slash goes to the player as a path or URL, and any other non-empty
     * value is opened as an asset name; null or empty input does nothing. Either way a new
     * TextureView is added, and playback is prepared once its surface is available.
     */
    fun startVideo(s: String?){
        if(TextUtils.isEmpty(s)){
            return
        }

        s?.let {
            if(  s.contains("/")){
            setVideoPath(it)
        }else{
            setVideoPathByAssets(it)
        }
        }
    }

    /**
     * Releasing first leaves mMediaPlayer null, so the new surface's callback builds a fresh
     * player and reuses the stored source.
     */
    fun reLoad(){
        release()
        createSurfaceView()
    }
    private fun setVideoPath(mPath: String?) {
        this.mPath = mPath
        createSurfaceView()
    }

    private fun setVideoPathByAssets(s: String?) {
        // AssetManager.openFd throws IOException when the asset cannot be opened, and that
        // exception reaches the caller of startVideo.
        mPath = mContext?.assets?.openFd(s.toString())?.fileDescriptor
        createSurfaceView()
    }
    /**
     * The player is not touched here; all setup waits for onSurfaceTextureAvailable, which fires
     * after the view is attached and laid out.
     */
    private fun createSurfaceView() {
        surfaceView = TextureView(mContext!!)
        surfaceView!!.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            @SuppressLint("Recycle")
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The first surface creates a player; a later surface with a player still alive
                // reuses it, and reset returns that player to its idle state so a source can be
                // set again.
                if (mMediaPlayer == null) {
                    createPlayer()
                    mMediaPlayer?.apply {
                    try {
                        mPath?.let {
                            // mPath holds either a path string or an asset's FileDescriptor. A
                            // FileDescriptor is passed directly, and anything else is passed as
                            // its string form.
                            if( it is FileDescriptor ) {
                                setDataSource(it)
                            }else{
                                setDataSource(it.toString())
                            }

                        }
                    } catch (e: IOException) {
                        // A failed setDataSource is only logged; setSurface and prepareAsync still
                        // run.
                        e.printStackTrace()
                    }
                    setSurface(Surface(surface))
                    // Preparation finishes in the background and reports to the listener's
                    // onPrepared; playback starts only when start is called.
                    prepareAsync()
                }
                } else {
                    mMediaPlayer?.apply {
                        try {
                            mPath?.let {
                                reset()
                                if( it is FileDescriptor ) {
                                    setDataSource(it)
                                }else{
                                    setDataSource(it.toString())
                                }
                                setSurface(Surface(surface))
                                prepareAsync()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself after this
            // callback.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Log.d("####","onSurfaceTextureDestroyed")
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        // The TextureView fills this layout and is centred.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        surfaceView!!.layoutParams = params
        addView(surfaceView)
    }

    /**
     * Options are set on the new player before the surface callback gives it a data source and
     * calls prepareAsync.
     */
    private fun createPlayer() {
        val ijkMediaPlayer = IjkMediaPlayer().apply {
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L); // 跳帧
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L); // 精准快进
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek")
        }
        mMediaPlayer = ijkMediaPlayer
        // With no listener set yet, none of these six callbacks are registered; a later
        // setListener adds only the prepared and completion ones.
        listener?.let {
            ijkMediaPlayer.setOnPreparedListener(it)
            mMediaPlayer?.setOnInfoListener(it)
            mMediaPlayer?.setOnSeekCompleteListener(it)
            mMediaPlayer?.setOnBufferingUpdateListener(it)
            mMediaPlayer?.setOnErrorListener(it)
            mMediaPlayer?.setOnCompletionListener(it)
        }

        // Registered whatever the listener, so the stored video size always follows the stream.
        mMediaPlayer?.setOnVideoSizeChangedListener(mSizeChangedListener)

    }


    /**
     * When a player already exists, only its prepared and completion callbacks are switched to the
     * new listener.
     */
    fun setListener(listener:VideoPlayerListener){
        this.listener = listener
        mMediaPlayer?.apply {
        this.setOnPreparedListener(listener)
        this.setOnCompletionListener(listener)
        }
    }

    /**
     * Clearing first keeps at most one reporting loop queued. The handler is created lazily on the
     * calling thread's Looper, so the first call must come from a thread that has one, such as the
     * main thread.
     */
    fun  startSeek (){
        System.out.println("chenqi  startSeek ")
        stopSeek()
        if(mHandler ==null){
            mHandler = Handler()
        }
        mHandler?.post(r)
    }

    /**
     * Removing all callbacks and messages ends the loop of r, which otherwise reposts itself.
     */
    fun  stopSeek (){
        System.out.println("chenqi  stopSeek ")
        mHandler?.apply {
            if(this !=null){
                this.removeCallbacksAndMessages(null)
            }

        }
    }
    /**
     * Read from the player each time, in milliseconds; 0 with no player.
     */
    var currentPosition:Long = 0L
        get() {
            return mMediaPlayer?.currentPosition ?: 0
        }
    private  var isMoved = false
    private var mHandler:Handler? =null
    /**
     * Reports the position and reschedules itself 500 ms later, so it keeps running until stopSeek
     * clears the handler.
     */
    var r:Runnable = object : Runnable{
        override fun run() {
                System.out.println("chenqi  runnable" + currentPosition)
                fragmentChangeListener?.seek(currentPosition)
            mHandler?.postDelayed(this, 500)

        }

    }
    /**
     * Inside apply, seekTo and start resolve to the player's own methods, not this view's.
     * Starting from mSeekWhenPrepared makes a paused or swiped position the start point, and the
     * reporting loop begins afterwards.
     */
    fun start() {
        mMediaPlayer?.apply {
            System.out.println("chenqi start" + mSeekWhenPrepared)
            seekTo(mSeekWhenPrepared)
            start()
        }
        startSeek()
    }

    /**
     * Resets, then releases the native player and drops the reference, so duration and
     * currentPosition read 0 and the next surface creates a new player. The reporting loop keeps
     * running; stop is what also ends it.
     */
    fun release(){
        mMediaPlayer?.apply {
            reset()
            release()
            mMediaPlayer = null
        }
    }

    /**
     * Saves the position first so that resume and start continue from it, then halts the reporting
     * loop.
     */
    fun pause(){
        mMediaPlayer?.apply {
           mSeekWhenPrepared = this@VideoPlayerIJK.currentPosition
            pause()
            stopSeek()
        }
    }
    /**
     * Unlike start, this does not restart the reporting loop.
     */
    fun resume(){
        mMediaPlayer?.apply {
            seekTo(mSeekWhenPrepared)
            start()
        }
    }

    /**
     * Calls this view's release through the qualified this, since inside apply a bare release
     * would reach only the player.
     */
    fun stop(){
             mMediaPlayer?.apply {
                 stop()
                 this@VideoPlayerIJK.release()
            }
        mSeekWhenPrepared =0;
            System.out.println("chenqi stop + " + mSeekWhenPrepared)
              stopSeek()
    }
    fun reset(){
        mMediaPlayer?.apply {
            reset()
        }
    }
    /**
     * Always resumes playback after seeking, so a swipe on a paused video starts it; the reporting
     * loop is not restarted.
     */
    fun seekTo(position:Long){

        mMediaPlayer?.apply {
                mSeekWhenPrepared = position
                System.out.println("chenqi mSeekWhenPrepared seekTo" + mSeekWhenPrepared)
                seekTo(mSeekWhenPrepared)
                start()
        }
    }


    fun isPlaying():Boolean{
        return  mMediaPlayer?.run {
            isPlaying()
        } ?: false
    }

    /**
     * Shows minutes and seconds, plus hours once the length reaches an hour: 3725000 ms is 3725 s,
     * that is 1 hour, 2 minutes and 5 seconds, shown as 1:02:05, while 125000 ms gives 02:05.
     */
    fun getVideoLength(): String {
        val sb = StringBuffer()
        val formatter = Formatter(sb, Locale.getDefault())
        var totalSeconds = duration / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        sb.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * Same formatting for a given number of milliseconds, such as a position sent by the timer.
     */
    fun getVideoLength(duration:Long): String {
        val sb = StringBuffer()
        val formatter = Formatter(sb, Locale.getDefault())
        var totalSeconds = duration / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        sb.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * gesture detector
     */
    var mDetector: GestureDetector = GestureDetector(mContext,
        object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent?): Boolean {
            // A swipe during playback steps from where the video is now.
            if (isPlaying()) mSeekWhenPrepared = currentPosition
            fragmentChangeListener?.down()
            // Returning true on the down event makes onTouchEvent return true, so the view keeps
            // receiving the scroll events of the gesture.
            return true
        }

        override fun onShowPress(e: MotionEvent?) {

        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return true
        }

        // distanceX and distanceY are the previous coordinate minus the current one since the last
        // call, so positive values mean the finger moved left or up. Horizontal movement is
        // checked first, so a diagonal step that passes the horizontal threshold only seeks.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            System.out.println("chenqi ")
                        val width = resources.displayMetrics.widthPixels
                fragmentChangeListener?.apply {
                    isMove()
                }
                // 向左滑
                if (distanceX > 1) {
                        // Each step moves back one hundredth of the duration and stops at 0: for a
                        // 600000 ms video that is 6000 ms, so from 3000 the position becomes 0.
                        if(mSeekWhenPrepared > 0){
                            mSeekWhenPrepared = (mSeekWhenPrepared - duration/100).coerceAtLeast(0)
                            fragmentChangeListener?.seek(mSeekWhenPrepared)
                            seekTo(mSeekWhenPrepared)
                        }
                        isMoved = true
                        return true


                }
                // 向右滑
                if (distanceX < -1) {
                    System.out.println("chenqi 右滑")

                        // Steps forward by the same hundredth and stops at duration; with no
                        // player, duration is 0, so the check fails and nothing happens.
                        if(mSeekWhenPrepared < duration){
                            mSeekWhenPrepared = (mSeekWhenPrepared + duration/100).coerceAtMost(duration)
                            fragmentChangeListener?.seek(mSeekWhenPrepared)
                            System.out.println("chenqi 右滑$mSeekWhenPrepared")
                            seekTo(mSeekWhenPrepared)
                        }
                        isMoved = true
                        return true

                }
                // 右上滑
                if (distanceY > 1) {
                        // Half the screen width splits the touch x, measured in this view, into
                        // halves: on the right half upward steps brighten and downward ones dim,
                        // and the left half goes to the volume checks below.
                        if (e2!!.x >= width / 2) {
                            System.out.println("chenqi 右上滑")
                            setBrightness(6f)
                            return true
                        }

                }
                // 右下滑
                if (distanceY < -1) {
                    if (e2!!.x >= width / 2) {
                        System.out.println("chenqi 右下滑")
                        setBrightness(-6f)
                        return true
                    }

                }

                // 左上滑
                if (distanceY > 1) {
                    // A touch at exactly half the width is taken by the right-half check above, so
                    // this branch handles only x below that.
                    if (e2!!.x <= width / 2) {
                        System.out.println("chenqi 左下滑")
                        setVolume(true)
                        return true
                    }

                }
                // 左下滑
                if (distanceY < -1) {
                    // Reached for x below half the width, since any downward step on the right
                    // half has already returned.
                    if (e2!!.x <= width / 2) {
                        setVolume(false)
                        System.out.println("chenqi 左上滑")
                    }
                    }
            return true
        }

        override fun onLongPress(e: MotionEvent?) {

        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return true
        }
    })

    /**
     * set brightness
     */
    fun setBrightness(delta: Float) {
        if (montext == null) {
            return
        }
        val window = montext!!.window
        var attributes = window?.attributes
        attributes?.let {
            // A delta of 6 adds 6/255, about 0.0235. The window's default brightness of -1 means
            // the system brightness, so the first adjustment starts from that.
            if (it.screenBrightness < 0) it.screenBrightness = Settings.System.getInt(montext!!.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 127) / 255.0f
            it.screenBrightness = it.screenBrightness + delta / 255.0f;
        }
        // Brightness is kept between 0.1 and 1, so downward swipes never go below a tenth.
        if (attributes!!.screenBrightness > 1) {
            attributes.screenBrightness = 1f;
        } else if (attributes.screenBrightness < 0.1) {
            attributes.screenBrightness = 0.1f;
        }
        // Changed window attributes take effect only once they are set back on the window.
        montext!!.window?.setAttributes(attributes);
    }
    /**
     * Steps the music stream by one volume index and shows the system volume UI; a downward step
     * below 0 is held at 0.
     */
    @SuppressLint("MissingPermission")
    fun setVolume(up:Boolean){
        val context = getContext()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        var volume = 0
        if(up){
            volume = currentVolume + 1
        }else{
            volume = currentVolume - 1;
            if (volume < 0) {
                volume = 0;
            }
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch goes through the gesture detector, whose callbacks above handle it.
        return mDetector.onTouchEvent(event);
    }

    /**
     * media player on video size changed listener
     */
    var mSizeChangedListener = IMediaPlayer.OnVideoSizeChangedListener { mp, width, height, sar_num, sar_den ->
        mVideoWidth = mp.videoWidth
        mVideoHeight = mp.videoHeight
        // A layout pass is requested only once both dimensions are known to be non-zero.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            requestLayout()
        }
    }


}
