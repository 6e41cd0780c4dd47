/*
 * Plays a video through an IjkMediaPlayer drawn on this SurfaceView, and keeps a current state and
 * a target state so that requests made before the player is ready take effect later. setVideoPath
 * or setVideoURI stores the Uri, and openVideo builds and prepares a player once both the Uri and
 * a surface exist; the surface callback opens it if the surface arrives later. Player callbacks
 * update the two states and pass each event on to an optional client listener, and the prepared
 * callback applies a pending fractional seek and then starts playback unless a pause was
 * requested. Touches go through a GestureDetector: taps toggle the controls or play, horizontal
 * scrolls step the position with a debounced seek, and vertical scrolls change brightness on the
 * right half and volume on the left half. A MediaController must be set before openVideo first
 * gets past its guard, because attaching the controller dereferences it.
 */
package com.app.lingouu.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.app.lingouu.data.Body
import com.app.lingouu.media.callback.MediaPlayerListener
import com.app.lingouu.util.AndroidClickCheckUtil
import java.io.IOException
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.pragma.DebugLog

/**
 * Implements MediaPlayerListener, so a MediaController can drive start, pause, seeking and
 * duration queries through this view, and can hand it new URLs through setStartUrl and changeUrl.
 */
@Suppress("PrivatePropertyName", "unused")
class VideoPlayerView : SurfaceView, MediaPlayerListener {

    companion object {
        private val TAG: String = VideoPlayerView::class.java.name

        // all possible internal states
        private const val STATE_ERROR = -1
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PREPARED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4
        private const val STATE_PLAYBACK_COMPLETED = 5
        private const val STATE_SUSPEND = 6
        private const val STATE_RESUME = 7
        private const val STATE_SUSPEND_UNSUPPORTED = 8

        const val VIDEO_LAYOUT_ORIGIN = 0
        const val VIDEO_LAYOUT_SCALE = 1
        const val VIDEO_LAYOUT_STRETCH = 2
        const val VIDEO_LAYOUT_ZOOM = 3
    }

    // settable by the client
    private var mUri: Uri? = null
    /**
     * Cached duration in milliseconds, where -1 means unknown. openVideo resets it, and
     * getDuration fills it from the player the first time a positive value is needed.
     */
    private var mDuration: Long = 0

    // mCurrentState is a VideoView object's current state.
    // mTargetState is the state that a method caller intends to reach.
    // For instance, regardless the VideoView object's current state,
    // calling pause() intends to bring the object to a target state
    // of STATE_PAUSED.
    private var mCurrentState = STATE_IDLE
    private var mTargetState = STATE_IDLE

    // All the stuff we need for playing and showing a video
    private var mSurfaceHolder: SurfaceHolder? = null
    /**
     * Also works as the scroll cursor: onDown loads the current position into it, onScroll steps
     * it, and both seekTo overloads overwrite it.
     */
    var mSeekWhenPrepared: Long = 0 // recording the seek position while preparing

    // set once the user has seeked by scrolling
    var isMoved: Boolean = false

    /**
     * Last percentage reported by the buffering callback. getBufferPercentage returns it only
     * while a player exists.
     */
    private var mCurrentBufferPercentage: Int = 0

    /**
     * Sample aspect ratio from the size-change callback; initVideoView resets both values to 0.
     */
    private var mVideoSarNum: Int = 0
    private var mVideoSarDen: Int = 0

    private var mMediaPlayer: IMediaPlayer? = null
    private var mMediaController: MediaController? = null
    private var mMediaBufferingIndicator: View? = null

    /**
     * Client listeners. Each internal listener forwards to its counterpart only when one is set,
     * except completion: that listener is called with !!, so one must be set before any video
     * finishes.
     */
    private var mOnCompletionListener: IMediaPlayer.OnCompletionListener? = null
    private var mOnPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var mOnErrorListener: IMediaPlayer.OnErrorListener? = null
    private var mOnInfoListener: IMediaPlayer.OnInfoListener? = null
    private var mOnSeekCompleteListener: IMediaPlayer.OnSeekCompleteListener? = null
    private var mOnBufferingUpdateListener: IMediaPlayer.OnBufferingUpdateListener? = null
    private var mOnControllerEventsListener: OnControllerEventsListener? = null



    var mPreparedListener: IMediaPlayer.OnPreparedListener = IMediaPlayer.OnPreparedListener { mp ->
        mCurrentState = STATE_PREPARED
        if (mTargetState != STATE_PAUSED) mTargetState = STATE_PLAYING
        DebugLog.d(TAG, "mPreparedListener $mSeekWhenPrepared")
        if (mOnPreparedListener != null) {
            mOnPreparedListener?.onPrepared(mMediaPlayer)
        }
        // The controller was attached with isEnabled equal to isInPlaybackState, which is false
        // while preparing, so it turns on here.
        mMediaController?.isEnabled = true
        //when new video resource,the process check from 0
        if (mMediaPlayer != null && progess != 0.0) {
            // The pending progress is a fraction of the duration: 0.25 of a 200000 ms video seeks
            // to 50000. Resetting it to 0 afterwards makes the next video start from the
            // beginning.
            mSeekWhenPrepared = (progess * mMediaPlayer!!.duration).toLong()
            seekTo(mSeekWhenPrepared)
            progess = 0.0
        }
        // Target was set to PLAYING just above unless a pause was requested, so playback starts
        // as soon as preparation ends in every other case.
        if (mTargetState == STATE_PLAYING) {
            start()
        }
    }
    private val mCanPause = true
    private val mCanSeekBack = true
    private val mCanSeekForward = true

    /**
     * Only the aspect ratio is kept; the width and height are just logged.
     */
    var mSizeChangedListener = IMediaPlayer.OnVideoSizeChangedListener {
        _, width, height, sarNumerator, sarDenominator ->
        DebugLog.dfmt(TAG, "onVideoSizeChanged: (%dx%d)", width, height)

        mVideoSarNum = sarNumerator
        mVideoSarDen = sarDenominator
    }

    /**
     * Both states become COMPLETED, and isInPlaybackState stays true for that state, so a later
     * start() restarts the same player without reopening it.
     */
    private val mCompletionListener: IMediaPlayer.OnCompletionListener =
        IMediaPlayer.OnCompletionListener { mp ->
            mCurrentState = STATE_PLAYBACK_COMPLETED
            mTargetState = STATE_PLAYBACK_COMPLETED
            mOnCompletionListener!!.onCompletion(mMediaPlayer)
        }

    /**
     * Returning true reports the error as handled to the player.
     */
    private  val mErrorListener = IMediaPlayer.OnErrorListener {
        _, framework_err, impl_err ->
        DebugLog.dfmt(TAG, "Error: %d, %d", framework_err, impl_err)
        // ERROR makes isInPlaybackState false, so start() can only record a target until openVideo
        // builds a new player.
        mCurrentState = STATE_ERROR
        mTargetState = STATE_ERROR
        if (mOnErrorListener != null) {
            mOnErrorListener?.onError(mMediaPlayer, framework_err, impl_err)
        }
        true
    }

    private val mBufferingUpdateListener = IMediaPlayer.OnBufferingUpdateListener {
        mp, percent ->
        DebugLog.dfmt(TAG, "OnBufferingUpdateListener")
        mCurrentBufferPercentage = percent
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener?.onBufferingUpdate(mp, percent)
        }
    }

    /**
     * A client info listener replaces the default handling completely: when one is set, the
     * buffering indicator is never shown or hidden here.
     */
    private val mInfoListener = IMediaPlayer.OnInfoListener {
        mp, arg1, arg2 ->
        DebugLog.dfmt(TAG, "onInfo: (%d, %d)", arg1, arg2)
        if (mOnInfoListener != null) {
            mOnInfoListener?.onInfo(mp, arg1, arg2)
        } else if (mMediaPlayer != null) {
            when (arg1) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    DebugLog.dfmt(TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)")
                    if (mMediaBufferingIndicator != null) mMediaBufferingIndicator?.visibility = View.VISIBLE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    DebugLog.dfmt(TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)")
                    if (mMediaBufferingIndicator != null) mMediaBufferingIndicator?.visibility = View.GONE
                }
            }
        }
        true
    }

    private val mSeekCompleteListener = IMediaPlayer.OnSeekCompleteListener { mp ->
        DebugLog.d(TAG, "onSeekComplete")
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener?.onSeekComplete(mp)
        }
    }

    /**
     * Fraction of the duration to seek to when the next player finishes preparing; 0 means no
     * seek.
     */
    var progess: Double = 0.0
    /**
     * The JvmName avoids a clash with setProgess, the setter the property already generates for
     * the JVM, so Java callers see this method as progess(double).
     */
    @JvmName("progess") fun setProgess(p: Double) { progess = p }

    /**
     * Example: the first fast tap with size 0 calls play and makes size 1; the second fast tap
     * skips play and makes size 2; the third plays again.
     */
    var size = 0 // double-tap counter; play() is triggered only while it is even
    /**
     * init Context and attrs
     *
     * @param context
     */

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet,
                defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Both constructors end in initVideoView. @JvmOverloads also generates the (Context,
        // AttributeSet) form that layout inflation calls.
        initVideoView(context)
    }

    /**
     * init Context only
     *
     * @param context
     */
    constructor(context: Context) : super(context) {
        initVideoView(context)
    }

    //===========================
    //[video fun] initialize
    //===========================
    private var mContext: Context? = null
    /**
     * mSurfaceHolder is the only surface reference, and openVideo returns early while it is null.
     */
    internal var mSHCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
            // Attaches the new surface to any existing player, so video keeps drawing after a size
            // or format change.
            mSurfaceHolder = holder
            if (mMediaPlayer != null) {
                mMediaPlayer?.setDisplay(holder)

            }
            if (mTargetState == STATE_PLAYING && mMediaController != null) {
                if (mMediaController!!.isShowing) {
                    mMediaController?.hide()
                }
                mMediaController?.show()
            }
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            mSurfaceHolder = holder
            // A suspended player whose target is RESUME is reattached here, and a video that
            // could not open without a surface is opened now.
            if (mMediaPlayer != null && mCurrentState == STATE_SUSPEND
                && mTargetState == STATE_RESUME) {
                mMediaPlayer?.setDisplay(mSurfaceHolder)
                resume()
            } else if (mMediaPlayer == null) {
                openVideo()
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // after we return from this we can't use the surface any more
            mSurfaceHolder = null
            if (mMediaController != null) mMediaController?.hide()
        }
    }

    /**
     * Posted 200 ms after a single tap, so that a fast second tap can cancel it before the
     * controls toggle.
     */
    private val mToggleControlsRunnable = Runnable {
        if (mMediaController != null) {
            mMediaController?.toggleMediaControlsVisibility()
        }
    }

    /**
     * Reads mSeekWhenPrepared only when it runs, so it seeks to the last position the scroll
     * stepped to.
     */
    private val mScrollSeekRunnable = Runnable { seekTo(mSeekWhenPrepared) }

    /**
     * Gets every touch from onTouchEvent. onDown returning true is what lets the view keep
     * receiving the rest of the gesture, including the scroll events.
     */
    var mDetector: GestureDetector = GestureDetector(mContext, object : GestureDetector.OnGestureListener {

        override fun onShowPress(e: MotionEvent?) {
            println("tester 是否起来了 onShowPress")
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            println("tester 是否起来了 onSingleTapUp")
            return false
        }

        override fun onDown(e: MotionEvent?): Boolean {
            // A swipe steps from where the video is now.
            mSeekWhenPrepared = currentPosition.toLong()

            // When AndroidClickCheckUtil.isFastClick() reports true, the toggle posted by the
            // previous tap is canceled, so a double tap plays instead of flashing the controls.
            if (AndroidClickCheckUtil.isFastClick()) {//双击的时候做的事情
                handler.removeCallbacks(mToggleControlsRunnable)
                if (size % 2 == 0) {
                    if (mMediaController != null) {
                        mMediaController?.play()
                    }
                }
                size++
            } else {
                handler.postDelayed(mToggleControlsRunnable, 200)
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // The screen width splits vertical scrolls into a left half and a right half; a touch
            // exactly at the midpoint counts as the right half, because the right-half checks run
            // first.
            val mScreenWidth = resources.displayMetrics.widthPixels
            // This removes the delayed seek and tap toggle posted on the view's handler, so each
            // scroll event cancels the previous event's delayed seek and any pending tap toggle.
            // The seek therefore runs only once scrolling stops for 100 ms.
            handler.removeCallbacks(mScrollSeekRunnable)
            handler.removeCallbacks(mToggleControlsRunnable)
            mMediaController!!.show()
            // distanceX is the previous x minus the current x, so a positive value means the
            // finger moved left, which rewinds. Example with a 300000 ms video: a cursor at 10000
            // steps to 7000, and a cursor at 2000 is clamped to 0.
            if (distanceX > 1) {
                println("tester 左滑动$mSeekWhenPrepared" + "duration" + duration)
                // Horizontal movement is checked first, so any scroll moving more than 1 px
                // sideways never reaches the brightness or volume branches.
                if (mSeekWhenPrepared >= 0) {
                    mSeekWhenPrepared = (mSeekWhenPrepared - duration / 100).coerceAtLeast(0)
                    mMediaController?.seekToCallBack(mSeekWhenPrepared)
                    isMoved = true
                    handler.postDelayed(mScrollSeekRunnable, 100)
                }
                return true
            } else if (distanceX < -1) {
                println("tester 右滑" + mSeekWhenPrepared + "duration" + duration)
                // Forward step with a 300000 ms video: a cursor at 298000 would go to 301000 and
                // is clamped to 300000. When not in a playback state, duration is -1, so this test
                // fails for any cursor of 0 or more and nothing moves.
                if (mSeekWhenPrepared < duration) {
                    mSeekWhenPrepared = (mSeekWhenPrepared + duration / 100).coerceAtMost(duration.toLong())
                    mMediaController?.seekToCallBack(mSeekWhenPrepared)
                    isMoved = true
                    handler.postDelayed(mScrollSeekRunnable, 100)
                }
                return true
            }
            // A positive distanceY means the finger moved up. On the right half this raises
            // brightness by 6, and moving down lowers it by 6.
            if (distanceY > 1f) {
                if (e2!!.x >= mScreenWidth / 2) {
                    println("tester 右上滑")
                    if (mMediaController != null) {
                        mMediaController?.setBrightness(6f)
                    }
                    return true
                }
            }
            if (distanceY < -1f) {
                if (e2!!.x >= mScreenWidth / 2) {
                    println("tester 右下滑")
                    if (mMediaController != null) {
                        mMediaController?.setBrightness(-6f)
                    }
                    return true
                }
            }
            // On the left half, upward movement calls setVolume(true) and downward movement calls
            // setVolume(false).
            if (distanceY > 1f) {
                if (e2!!.x <= mScreenWidth / 2) {
                    println("tester 左下滑")
                    if (mMediaController != null) {
                        mMediaController?.setVolume(true)
                    }
                    return true
                }
            }
            if (distanceY < -1f) {
                if (e2!!.x <= mScreenWidth / 2) {
                    if (mMediaController != null) {
                        mMediaController?.setVolume(false)
                    }
                    println("tester 左上滑")
                    return true
                }
            }

            // Reached when neither axis moved more than 1 px, or when a vertical-only move has no
            // matching branch.
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
            println("tester 是否起来了 onLongPress")
        }
    })

    /**
     * True from PREPARED onwards, including PLAYING, PAUSED and PLAYBACK_COMPLETED. It decides
     * whether start, getDuration and getCurrentPosition use the player or fall back.
     */
    protected val isInPlaybackState: Boolean
        get() = mMediaPlayer != null &&
            mCurrentState != STATE_ERROR &&
            mCurrentState != STATE_IDLE &&
            mCurrentState != STATE_PREPARING

    /**
     * Makes openVideo attach the controller only the first time it gets past its guard;
     * setMediaController attaches directly on every call.
     */
    var isInit: Boolean = false

    private fun initVideoView(context: Context) {
        mContext = context
        mVideoSarNum = 0
        mVideoSarDen = 0
        // With this callback registered, a Uri set before the surface exists is opened in
        // surfaceCreated.
        holder.addCallback(mSHCallback)
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        requestFocus()
        mCurrentState = STATE_IDLE
        mTargetState = STATE_IDLE

        // Volume keys then adjust the music stream while this activity is in front.
        if (context is Activity) {
            context.volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }

    /**
     * Passes the Body list to the controller's setDefinition; does nothing while no controller is
     * set.
     */
    fun setModelViewList(mutableList: MutableList<Body>) {
        if (mMediaController != null) {
            mMediaController?.setDefinition(mutableList)
        }
    }

    /**
     * @param path the path of the video.
     */
    fun setVideoPath(path: String) {
        val uri = Uri.parse(path)
        setVideoURI(uri)
    }

    /**
     * @param uri the Uri of the video.
     */
    fun setVideoURI(uri: Uri) {
        // If no surface exists yet, openVideo returns at once and surfaceCreated opens the video
        // later.
        mUri = uri
        openVideo()
        requestLayout()
        invalidate()
    }

    /**
     * @param uri the Uri of the video.
     */
    fun changeVideoURI(uri: Uri) {
        setVideoURI(uri)
    }

    override fun setStartUrl(url: String) {
        println(TAG + url)
        // Resets the scroll cursor to 0 before opening; changeUrl leaves it unchanged.
        mSeekWhenPrepared = 0
        setVideoPath(url)
    }

    override fun changeUrl(url: String) {
        changeVideoURI(Uri.parse(url))
    }

    /**
     * Stops and releases the player, if there is one, and resets both states to IDLE, so a later
     * setVideoURI starts from a fresh player.
     */
    fun stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
            mCurrentState = STATE_IDLE
            mTargetState = STATE_IDLE
        }
        // A stopped video is not opened again when a new surface is created.
        mUri = null
        mSeekWhenPrepared = 0
        if (mMediaController != null) mMediaController?.updatePausePlay()
        if (mOnControllerEventsListener != null) mOnControllerEventsListener?.onVideoPause()
        mMediaController?.hideAll()
    }

    private fun openVideo() {
        //如果为空，则不需要初始化
        if (mUri == null || mSurfaceHolder == null) return
        // Broadcasts a pause command with the music service command action, which asks other music
        // playback to pause before this video starts.
        val i = Intent("com.android.music.musicservicecommand")
        i.putExtra("command", "pause")
        mContext!!.sendBroadcast(i)
        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        release(false)
        try {
            // -1 makes getDuration fetch the new video's duration from the player instead of
            // reusing the old one.
            mDuration = -1
            mCurrentBufferPercentage = 0

            var ijkMediaPlayer: IjkMediaPlayer? = null
            if (mUri != null) {
                ijkMediaPlayer = IjkMediaPlayer()
                ijkMediaPlayer.setLogEnabled(false)
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", "48")
            }
            mMediaPlayer = ijkMediaPlayer
            // Every listener is registered before prepareAsync, so no callback from preparation is
            // missed.
            mMediaPlayer?.setOnPreparedListener(mPreparedListener)
            mMediaPlayer?.setOnVideoSizeChangedListener(mSizeChangedListener)
            mMediaPlayer?.setOnCompletionListener(mCompletionListener)
            mMediaPlayer?.setOnErrorListener(mErrorListener)
            mMediaPlayer?.setOnBufferingUpdateListener(mBufferingUpdateListener)
            mMediaPlayer?.setOnInfoListener(mInfoListener)
            mMediaPlayer?.setOnSeekCompleteListener(mSeekCompleteListener)

            if (mUri != null) {
                mMediaPlayer?.dataSource = mUri.toString()
            }

            mMediaPlayer?.setDisplay(mSurfaceHolder)
            mMediaPlayer?.setScreenOnWhilePlaying(true)
            // prepareAsync returns at once; mPreparedListener runs when the player is ready and
            // decides whether to start.
            mMediaPlayer?.prepareAsync()

            // we don't set the target state here either, but preserve the
            // target state that was there before.
            mCurrentState = STATE_PREPARING
            if (!isInit) {
                attachMediaController()
                isInit = true
            }
        } catch (ex: IOException) {
            // Open failures go through mErrorListener, so the client error listener sees them like
            // player errors; mMediaPlayer may already hold the new player here.
            DebugLog.e(TAG, "Unable to open content: $mUri", ex)
            mCurrentState = STATE_ERROR
            mTargetState = STATE_ERROR
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        } catch (ex: IllegalArgumentException) {
            DebugLog.e(TAG, "Unable to open content: $mUri", ex)
            mCurrentState = STATE_ERROR
            mTargetState = STATE_ERROR
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    fun setMediaController(controller: MediaController) {
        mMediaController = controller
        // Needs no open player: the controller is bound to this view and enabled only if playback
        // is already possible.
        attachMediaController()
    }

    fun setMediaBufferingIndicator(mediaBufferingIndicator: View) {
        // Hides the old indicator before replacing it, so it can't stay visible once it is no
        // longer updated.
        if (mMediaBufferingIndicator != null) mMediaBufferingIndicator?.visibility = View.GONE
        mMediaBufferingIndicator = mediaBufferingIndicator
    }

    private fun attachMediaController() {
        mMediaController!!.setMediaPlayer(this)
        // The controller is anchored to the parent view when there is one, otherwise to this view.
        val anchorView = if (this.parent is View)
            this.parent as View
        else
            this
        mMediaController!!.setAnchorView(anchorView)
        mMediaController!!.isEnabled = isInPlaybackState
    }

    fun setOnCompletionListener(l: IMediaPlayer.OnCompletionListener) {
        mOnCompletionListener = l
    }

    fun setOnControllerEventsListener(l: OnControllerEventsListener) {
        mOnControllerEventsListener = l
    }

    /**
     * onVideoPause is called from pause() and stopPlayback().
     */
    interface OnControllerEventsListener {
        fun onVideoPause()
        fun OnVideoResume()
        fun onTryToUse(): Boolean?
    }

    /*
     * release the media player in any state
     */
    private fun release(cleartargetstate: Boolean) {
        // Resets and releases the player. openVideo passes false, which keeps a target set earlier
        // by start() or pause() so that it still applies after preparation.
        if (mMediaPlayer != null) {
            mMediaPlayer?.reset()
            mMediaPlayer?.release()
            mMediaPlayer = null
            mCurrentState = STATE_IDLE
            if (cleartargetstate) {
                mTargetState = STATE_IDLE
            }
        }
    }



    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // All touch handling goes to the gesture detector, and its result decides whether this
        // view keeps receiving the gesture.
        return mDetector.onTouchEvent(ev)
    }

    //===========================
    //[video fun] initialize end
    //===========================

    //===========================
    //[implements] media player control fun
    //===========================

    override fun start() {
        // Before the player is prepared, this only records PLAYING as the target; the prepared
        // listener then calls start() again.
        if (isInPlaybackState) {
            mMediaPlayer?.start()
            mCurrentState = STATE_PLAYING
        }
        mTargetState = STATE_PLAYING
        if (mMediaController != null) mMediaController?.updatePausePlay()
    }
    override fun pause() {
        // The player is paused only if it is playing, but the target becomes PAUSED in every case,
        // so a video still preparing will not start by itself.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer?.pause()
            mCurrentState = STATE_PAUSED
        }
        mTargetState = STATE_PAUSED
        if (mOnControllerEventsListener != null) mOnControllerEventsListener?.onVideoPause()
        if (mMediaController != null) mMediaController?.updatePausePlay()
    }

    fun resume() {
        // With no surface, a suspended player only records RESUME, and surfaceCreated reattaches
        // it later.
        if (mSurfaceHolder == null && mCurrentState == STATE_SUSPEND) {
            mTargetState = STATE_RESUME
        } else if (mCurrentState == STATE_SUSPEND_UNSUPPORTED) {
            openVideo()
        }
    }

    override fun getDuration(): Int {
        return if (isInPlaybackState) {
            // Example: the first call in a playback state reads 120000 from the player and caches
            // it, and later calls return the cached value without asking the player.
            if (mDuration > 0) {
                mDuration.toInt()
            } else {
                mDuration = mMediaPlayer!!.duration
                mDuration.toInt()
            }
        } else {
            // Outside a playback state this returns -1; onScroll then computes a step of -1 / 100,
            // which is 0.
            mDuration = -1
            mDuration.toInt()
        }
    }

    override fun getCurrentPosition(): Int {
        return if (isInPlaybackState) {
            // Returns 0 while there is no prepared player; onDown uses this value as the starting
            // point of a scroll.
            mMediaPlayer!!.currentPosition.toInt()
        } else 0
    }

    /**
     * Seeks when a player is open, and stores the position so horizontal scrolling continues from it.
     */
    override fun seekTo(msec: Long) {
        mSeekWhenPrepared = msec
        mMediaPlayer?.seekTo(msec)
    }

    /*
        Seeks to num times the duration
       */
    fun seekTo(num: Int) {
        // The duration is multiplied by num: 0 seeks to the start and 1 to the end of a prepared
        // video; the cursor receives the same product.
        mMediaPlayer!!.seekTo((duration * num).toLong())
        mSeekWhenPrepared = (num * duration).toLong()
    }

    fun isTargetPause(): Boolean {
        return mTargetState == STATE_PAUSED
    }

    override fun isPlaying(): Boolean =
        mMediaPlayer != null && mMediaPlayer!!.isPlaying

    /**
     * Reports 0 when no player exists, even if a percentage was recorded earlier.
     */
    override fun getBufferPercentage(): Int =
        if (mMediaPlayer != null)  mCurrentBufferPercentage else 0

    /**
     * canPause, canSeekBackward and canSeekForward each return a constant true.
     */
    override fun canPause(): Boolean {
        return mCanPause
    }

    fun canSeekBackward(): Boolean {
        return mCanSeekBack
    }

    fun hideSeekBar() {
        if (mMediaController != null) mMediaController?.hideSeekBar()
    }

    fun canSeekForward(): Boolean {
        return mCanSeekForward
    }

    override fun setSpeed(speed: Float) {
    }

    //===========================
    //[implements] media player control fun
    //===========================

}
