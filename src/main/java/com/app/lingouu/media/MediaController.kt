/*
 * A playback control bar for a video view, driven through a MediaPlayerListener. Built with an
 * activity, it shows its bottom bar, a definition picker and a speed picker as three popup windows
 * placed over an anchor view. Inflated from XML, it shows and hides itself in place instead.
 * Callers construct it, call setMediaPlayer and setAnchorView (which inflates the bindings and
 * wires the listeners), then setDefinition to load sources. Play time, speed, chosen definition,
 * fullscreen flag and play action all live in one BroadCastRoomBean bound to the layouts, so the
 * listeners update that bean rather than the views. Between startSeek and stopSeek, a
 * handler-posted runnable polls the player to refresh the seek bar and time text.
 */
package com.app.lingouu.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.app.lingouu.R
import com.app.lingouu.data.Body
import com.app.lingouu.databinding.LayoutMediaControllerBinding
import com.app.lingouu.databinding.PopClaritySelectionBinding
import com.app.lingouu.databinding.PopMultipleSelectionBinding
import com.app.lingouu.databindingbean.BroadCastRoomBean
import com.app.lingouu.media.callback.MediaPlayerListener
import com.app.lingouu.util.AndroidUtil
import com.google.gson.Gson

import java.util.Formatter
import java.util.Locale

/**
 * The two constructors give two modes that the rest of the class branches on through mFromXml:
 * popup windows over an anchor, or an in-layout view toggled by visibility.
 */
class MediaController : FrameLayout {

    private var mRoot: View? = null
    private var mWindow: PopupWindow? = null
    private var mWindowClarity: PopupWindow? = null
    private var mWindowSpeed: PopupWindow? = null
    /**
     * The same enter/exit animation style is applied to all three popups each time one is shown.
     */
    private var mAnimStyle = R.style.popwin_anim_style
    private var mAM: AudioManager? = null
    private var mPlayer: MediaPlayerListener? = null
    /**
     * Duration in milliseconds as last read by getProgress; getVideoLength() and the
     * buffered-progress bar both depend on it, so both read 0 until the first poll.
     */
    private var mDuration: Long = 0
    /**
     * Never reassigned here, so every drag start mutes the music stream.
     */
    private var mInstantSeeking = true
    private var mHandler: Handler? = null

    private var mTitleView: TextView? = null
    private var mTitle: String? = null
    /**
     * True while the user drags the thumb; getProgress then skips moving the thumb so the drag is
     * not pulled back to the playing position.
     */
    private var mDragging = false
    private var mFromXml = false
    private var mContext: AppCompatActivity? = null
    private var mVideoView: View? = null

    /**
     * Sources in the same order as the labels built by initDefinition, so one list position
     * indexes both.
     */
    var urlList: MutableList<Body> = mutableListOf()

    /**
     * Set by startSeek and cleared by stopSeek; it mirrors whether the polling runnable is
     * scheduled.
     */
    var isRunnable = false
    var isShowing = false
    var fragmentChangeListener: OnFragmentChangeListener? = null
    var onstatetoactivitylistener: OnStateToActivityListener? = null
    /**
     * Single state object shared by the controller layout and the clarity popup layout through
     * data binding.
     */
    private val broadCastRoomBean = BroadCastRoomBean()
    private var popClarityBinding: PopClaritySelectionBinding? = null
    private var popSpeedBinding: PopMultipleSelectionBinding? = null
    private var binding: LayoutMediaControllerBinding? = null

    /**
     * mFromXml is still false here and initController always returns true, so the three popups are
     * always created on this path.
     */
    constructor(context: AppCompatActivity) : super(context) {
        mContext = context
        if (!mFromXml && initController(context))
            initFloatingWindow()
    }

    /**
     * This path sets no activity and creates no popups, so setAnchorView skips popup setup and
     * leaves binding null unless makeControllerView is called directly.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mRoot = this
        mFromXml = true
        initController(context)
    }

    private fun initController(context: Context): Boolean {
        mAM = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * The popups are not focusable, so key and touch focus stay with the activity's window while
     * they are open.
     */
    private fun initFloatingWindow() {
        mWindow = PopupWindow(mContext!!)
        mWindow?.isFocusable = false
        mWindow?.setBackgroundDrawable(null)
        mWindow?.isOutsideTouchable = true

        mWindowClarity = PopupWindow(mContext!!)
        mWindowClarity?.isFocusable = false
        mWindowClarity?.setBackgroundDrawable(null)
        mWindowClarity?.isOutsideTouchable = true

        mWindowSpeed = PopupWindow(mContext!!)
        mWindowSpeed?.isFocusable = false
        mWindowSpeed?.setBackgroundDrawable(null)
        mWindowSpeed?.isOutsideTouchable = true
    }

    /**
     * The anchor must already have layout params with a non-null height, because both picker
     * popups copy that height.
     */
    fun setAnchorView(view: View) {
        mVideoView = view
        if (!mFromXml) {
            removeAllViews()
            makeControllerView()
            mWindow!!.contentView = binding?.root
            mWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            mWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mWindow!!.isOutsideTouchable = false

            mWindowClarity!!.contentView = popClarityBinding?.root
            // The density is truncated before scaling; at a density of 2.75 this gives 2 * 100 =
            // 200 px, not 275.
            mWindowClarity?.width = (AndroidUtil.getDensity(mContext).toInt() * 100)
            // The layout height is copied as given, so a MATCH_PARENT or WRAP_CONTENT constant on
            // the anchor passes straight through to the popup.
            mWindowClarity!!.height = mVideoView?.layoutParams?.height!!
            mWindowClarity!!.isOutsideTouchable = false

            mWindowSpeed!!.contentView = popSpeedBinding?.root
            mWindowSpeed?.width = (AndroidUtil.getDensity(mContext).toInt() * 100)
            mWindowSpeed!!.height = mVideoView?.layoutParams?.height!!
            mWindowSpeed!!.isOutsideTouchable = false
        }
        // Runs in both modes, but it returns at once if the controller binding was never inflated.
        initControllerView()
    }

    /**
     * All three layouts are inflated against this view for layout params but not attached, since
     * they become popup content. Each call resets the shown definition index and the fullscreen
     * flag.
     */
    fun makeControllerView() {
        popClarityBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext!!),
                R.layout.pop_clarity_selection,
                this,
                false
            )
        popSpeedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext!!),
            R.layout.pop_multiple_selection,
            this,
            false
        )
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext!!),
            R.layout.layout_media_controller,
            this,
            false
        )
        broadCastRoomBean.definition = 0
        broadCastRoomBean.fullScreen = false
        binding?.bean = broadCastRoomBean
        popClarityBinding?.bean = broadCastRoomBean
        // Resets the speed to 1.0; if setMediaPlayer has not been called yet, the player call is
        // skipped and only the bean changes.
        initDoubleSpeed()
    }

    fun hideSeekBar() {
        binding?.previewSeekBar?.visibility = View.GONE
    }

    fun setDefinition(ur: MutableList<Body>) {
        urlList = ur
        initDefinition()
    }

    /**
     * Returns early on an empty list, leaving any earlier adapter and selection in place. Known
     * codes map to fixed labels and any other code shows as its own text.
     */
    fun initDefinition() {
        if (urlList.size == 0) return
        val definitions: MutableList<String> = mutableListOf()
        for (i in 0 until urlList.size) {
            when (urlList[i].definition) {
                "FD" -> definitions.add("流畅")
                "LD" -> definitions.add("标清")
                "SD" -> definitions.add("高清")
                "HD" -> definitions.add("超清")
                "OD" -> definitions.add("原画")
                "SQ" -> definitions.add("音频SQ")
                "HQ" -> definitions.add("音频HQ")
                "2K" -> definitions.add("2K")
                "4K" -> definitions.add("4K")
                else -> definitions.add(urlList[i].definition.toString())
            }
        }
        val adapter = ItemAdapter(mContext!!, definitions)
        // The first source becomes the default label and start URL; this needs the player to be
        // set already, or the start URL is dropped.
        broadCastRoomBean.definitionS = definitions[0]
        mPlayer?.setStartUrl(urlList[0].url)
        popClarityBinding?.listview?.adapter = adapter
        // Polling stops before the URL changes and is not restarted here; it resumes only when
        // startSeek runs again, for example through updatePausePlay.
        popClarityBinding?.listview?.setOnItemClickListener { _, _, position, _ ->
            stopSeek()
            mPlayer?.changeUrl(urlList[position].url)
            broadCastRoomBean.definitionS = definitions[position]
            hideClarity()
        }
    }

    /**
     * Each button's own text is parsed as the speed, so the texts must be numeric: a button
     * reading "1.5" sets 1.5f and shows "1.5". Non-numeric text would throw when tapped.
     */
    fun initDoubleSpeed() {
        broadCastRoomBean.speed = "1.0"
        mPlayer?.setSpeed(1.0f)
        popSpeedBinding?.one?.setOnClickListener {
            mPlayer?.setSpeed(popSpeedBinding?.one?.text.toString().toFloat())
            broadCastRoomBean.speed = popSpeedBinding?.one?.text?.toString()!!
            hideSpeedChoose()
        }

        popSpeedBinding?.two?.setOnClickListener {
            mPlayer?.setSpeed(popSpeedBinding?.two?.text.toString().toFloat())
            broadCastRoomBean.speed = popSpeedBinding?.two?.text?.toString()!!
            hideSpeedChoose()
        }
        popSpeedBinding?.three?.setOnClickListener {

            mPlayer?.setSpeed(popSpeedBinding?.three?.text.toString().toFloat())
            broadCastRoomBean.speed = popSpeedBinding?.three?.text?.toString()!!
            hideSpeedChoose()
        }
        popSpeedBinding?.four?.setOnClickListener {

            mPlayer?.setSpeed(popSpeedBinding?.four?.text.toString().toFloat())
            broadCastRoomBean.speed = popSpeedBinding?.four?.text?.toString()!!
            hideSpeedChoose()
        }
        popSpeedBinding?.six?.setOnClickListener {
            mPlayer?.setSpeed(popSpeedBinding?.six?.text.toString().toFloat())
            broadCastRoomBean.speed = popSpeedBinding?.six?.text?.toString()!!
            hideSpeedChoose()
        }
        popSpeedBinding?.seven?.setOnClickListener {

            mPlayer?.setSpeed(popSpeedBinding?.seven?.text.toString().toFloat())
            broadCastRoomBean.speed = popSpeedBinding?.seven?.text?.toString()!!
            hideSpeedChoose()
        }
    }

    private fun initControllerView() {
        // The local copy shadows the field so the listeners below can be wired without null
        // checks.
        val binding = binding ?: return
        binding.llPlay.setOnClickListener { play() }
        binding.tvSpeed.setOnClickListener { playSpeed() }
        binding.previewSeekBar.setOnSeekBarChangeListener(mSeekListener)
        binding.previewSeekBar.thumbOffset = 1

        // Entering fullscreen hides this button and re-places the bottom bar against the anchor's
        // new bounds; closeFullScreen reverses both.
        this.binding?.ivChangeScreen?.setOnClickListener {
            fragmentChangeListener?.fullScreen()
            broadCastRoomBean.fullScreen = true
            this.binding?.ivChangeScreen?.visibility = View.GONE
            initBottomBar()
        }
        this.binding?.tvDefinition?.setOnClickListener {
            playClarity()
        }
    }

    /**
     * Opens the clarity picker or closes it if it is already open.
     */
    private fun playClarity() {
        if (mWindowClarity!!.isShowing) {
            hideClarity()
        } else {
            showClarity()
        }
    }

    private fun playSpeed() {
        if (mWindowSpeed!!.isShowing) {
            hideSpeedChoose()
        } else {
            showSpeedChoose()
        }
    }

    private fun hideClarity() {
        mWindowClarity?.dismiss()
    }

    /**
     * The speed picker is closed first so that only one picker is on screen. The popup is
     * right-aligned to the anchor's right edge at screen top: an anchor at x = 0 with width 1080
     * and a 200 px popup gives x = 880.
     */
    private fun showClarity() {
        if (mWindowSpeed!!.isShowing) {
            mWindowSpeed!!.dismiss()
        }
        val location = IntArray(2)
        mVideoView!!.getLocationOnScreen(location)
        val windowPos = Rect(
            location[0],
            location[1],
            location[0] + mVideoView!!.width,
            location[1] + mVideoView!!.height
        )
        println(
            "chenqi mVideoView?/ ${
                Gson().toJson(windowPos)
            }"
        )
        mWindowClarity!!.contentView.measure(View.MeasureSpec.UNSPECIFIED, mVideoView!!.height)
        mWindowClarity!!.animationStyle = mAnimStyle
        mWindowClarity!!.showAtLocation(
            mVideoView,
            Gravity.NO_GRAVITY,
            windowPos.right - mWindowClarity!!.contentView.measuredWidth,
            0
        )
    }

    private fun hideSpeedChoose() {
        if (mWindowSpeed!!.isShowing) {
            mWindowSpeed?.dismiss()
        }
    }

    /**
     * Mirrors showClarity: it closes the clarity picker, then right-aligns the speed picker to the
     * anchor at y = 0, sized by its own measured width.
     */
    private fun showSpeedChoose() {
        if (mWindowClarity!!.isShowing) {
            mWindowClarity!!.dismiss()
        }
        val location = IntArray(2)
        mVideoView!!.getLocationOnScreen(location)
        val windowPos = Rect(
            location[0],
            location[1],
            location[0] + mVideoView!!.width,
            location[1] + mVideoView!!.height
        )
        mWindowSpeed!!.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        mWindowSpeed!!.animationStyle = mAnimStyle
        mWindowSpeed!!.showAtLocation(
            mVideoView,
            Gravity.NO_GRAVITY,
            windowPos.right - mWindowSpeed!!.contentView.measuredWidth,
            0
        )

    }

    /**
     * Calls made through ?. are skipped until this is set, while play, getProgress,
     * updatePausePlay and user seeking dereference the player with !!.
     */
    fun setMediaPlayer(player: MediaPlayerListener) {
        mPlayer = player
    }

    /**
     * Returns the bar to normal mode: both pickers close and the bottom bar is placed again for
     * the smaller anchor.
     */
    fun closeFullScreen() {
        broadCastRoomBean.fullScreen = false
        binding?.ivChangeScreen?.visibility = View.VISIBLE
        hideClarity()
        hideSpeedChoose()
        initBottomBar()
    }

    fun setTitle(name: String) {
        mTitle = name
        mTitleView?.text = mTitle
    }


    /**
     * Does nothing if already showing. In popup mode the bottom bar is dismissed and re-placed, so
     * it picks up the anchor's current position.
     */
    fun show() {
        if (!isShowing) {
            if (mFromXml) {
                visibility = View.VISIBLE
            } else {
                initBottomBar()
            }
            isShowing = true
            onstatetoactivitylistener?.onShown()
        }
    }

    /**
     * Removes one layer per call: an open picker first, and the bar only when neither picker is
     * open. So toggling while a picker is up closes just the picker and isShowing stays true.
     */
    fun hide() {

        if (mWindowClarity?.isShowing == true) {
            mWindowClarity?.dismiss()
        } else if (mWindowSpeed?.isShowing == true) {
            mWindowSpeed?.dismiss()
        } else if (isShowing) {
            // An IllegalArgumentException from dismissing is swallowed, so the state still flips
            // to hidden and the listener is told.
            try {
                if (mFromXml) {
                    visibility = View.GONE
                } else {
                    mWindow!!.dismiss()
                }
            } catch (ex: IllegalArgumentException) {
            }
            isShowing = false
            onstatetoactivitylistener?.onHidden()
        }
    }

    /**
     * Dismisses every popup without changing isShowing or notifying the listener, so a later
     * show() sees the bar as still showing and does nothing.
     */
    fun hideAll() {
        if (mWindowClarity?.isShowing!!) {
            mWindowClarity?.dismiss()
        }
        if (mWindowSpeed?.isShowing!!) {
            mWindowSpeed!!.dismiss()
        }
        if (mWindow?.isShowing!!) {
            mWindow?.dismiss()
        }
    }

    fun toggleMediaControlsVisibility() {
        if (isShowing) {
            hide()
        } else {
            show()
        }
    }

    /**
     * The time text tracks the thumb during a drag, and the player seeks on every user-made step
     * rather than only on release.
     */
    private val mSeekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onStartTrackingTouch(bar: SeekBar) {

            broadCastRoomBean.playTime =
                "${getVideoLength(bar.progress.toLong())}/${getVideoLength()}"
            if (mInstantSeeking) mAM!!.setStreamMute(AudioManager.STREAM_MUSIC, true)
            mDragging = true
        }

        override fun onProgressChanged(
            bar: SeekBar, progress: Int, fromuser: Boolean
        ) {
            println("chenqi onStartTrackingTouch fromuser" + fromuser)
            // Progress set by code, from getProgress or seekToCallBack, arrives with fromuser
            // false and is ignored, so only user drags reach seekTo.
            if (!fromuser) {
                return
            }

            broadCastRoomBean.playTime = "${getVideoLength(progress.toLong())}/${getVideoLength()}"
            mPlayer!!.seekTo(progress.toLong())
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            println("chenqi onStartTrackingTouch fromuser")
            broadCastRoomBean.playTime = "${getVideoLength(bar.progress.toLong())}/${getVideoLength()}"
            // Unmutes on every release, whether or not the drag start muted.
            mAM!!.setStreamMute(AudioManager.STREAM_MUSIC, false)
            mDragging = false
        }
    }

    // Refreshes the progress every 500 ms while posted
    var r: Runnable = object : Runnable {
        override fun run() {
            getProgress()
            mHandler?.postDelayed(this, 500)
        }
    }

    /**
     * One poll tick. For example, a duration of 200000 ms with 40 percent buffered gives a max of
     * 200000 and a secondary progress of 200000 * 40 / 100 = 80000.
     */
    private fun getProgress(): Long {
        val position = mPlayer!!.currentPosition.toInt()
        val duration: Int = mPlayer!!.duration

        mDuration=duration.toLong()
        binding?.previewSeekBar?.max = mDuration.toInt()

        // A zero or negative duration, as before the source is prepared, leaves the thumb where it
        // is.
        if (duration > 0 && !mDragging) {
            binding?.previewSeekBar?.progress = position
        }
        val percent = mPlayer!!.bufferPercentage
        binding?.previewSeekBar?.secondaryProgress = (mDuration * percent / 100).toInt()
        broadCastRoomBean.playTime = "${getVideoLength(position.toLong())}/${getVideoLength()}"
        println("chenqi ${getVideoLength(position.toLong())}/${getVideoLength()}")
        return position.toLong()
    }

    /**
     * Moves the thumb after a seek made elsewhere; the seek listener ignores this change because
     * it is not from the user.
     */
    public fun seekToCallBack(l: Long) {
        broadCastRoomBean.playTime = "${getVideoLength(l)}/${getVideoLength()}"
        binding?.previewSeekBar?.progress = l.toInt()
    }

    /**
     * The bean's action is flipped on each call rather than read from the player, so calls must
     * pair one-to-one with real play/pause changes. True starts polling and false stops it.
     */
    fun updatePausePlay() {
        if (mPlayer != null)
            broadCastRoomBean.action = !broadCastRoomBean.action
        if (broadCastRoomBean.action) {
            startSeek()
        } else {
            stopSeek()
        }
        println("chenqi initControllerView" + mPlayer!!.isPlaying + "    action " + broadCastRoomBean.action)
    }

    /**
     * Only toggles the player; the bound action flag changes only through updatePausePlay.
     */
    fun play() {
        if (mPlayer!!.isPlaying) {
            mPlayer!!.pause()
        } else {
            mPlayer!!.start()
        }
    }

    /**
     * Dismissing first means the check below passes and the bar is always re-placed. The negative
     * y offset of its own measured height lifts it from below the anchor to over the anchor's
     * bottom edge.
     */
    fun initBottomBar() {
        mWindow?.dismiss()
        if (!mWindow!!.isShowing) {
            val location = IntArray(2)
            mVideoView!!.getLocationOnScreen(location)
            val windowPos = Rect(
                location[0],
                location[1],
                location[0] + mVideoView!!.width,
                location[1] + mVideoView!!.height
            )
            mWindow!!.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            mWindow!!.animationStyle = mAnimStyle
            mWindow!!.showAsDropDown(
                mVideoView,
                windowPos.left,
                -(mWindow?.contentView?.measuredHeight!!),
                Gravity.BOTTOM
            )
        }
    }

    /**
     * Formats mDuration as m:ss parts: 95000 ms gives 01:35, and 3725000 ms gives 3725 s, shown as
     * 1:02:05 once hours are non-zero.
     */
    fun getVideoLength(): String {
        val formatBuilder = StringBuffer()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        val totalSeconds = mDuration / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        formatBuilder.setLength(0)
        return if (hours > 0) formatter.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ).toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * Same format as getVideoLength() but for a given position in milliseconds.
     */
    fun getVideoLength(position: Long): String {
        val formatBuilder = StringBuffer()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        val totalSeconds = position / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        formatBuilder.setLength(0)
        return if (hours > 0) formatter.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        ).toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * The handler is created lazily on the calling thread's looper. stopSeek runs first so
     * repeated calls never leave two polling loops posting in parallel.
     */
    fun startSeek() {
        if (mHandler == null) mHandler = Handler()
        stopSeek()
        isRunnable = true
        mHandler!!.post(r)
    }

    fun stopSeek() {
        isRunnable = false
        mHandler?.removeCallbacks(r)
        // Clears every pending message on this handler, not only the polling runnable.
        mHandler?.removeCallbacksAndMessages(null)
    }

    fun setBrightness(mBrightness: Float) {
        // The activity window's attributes are changed and then applied again with setAttributes,
        // so the change affects only this window and not the system setting.
        val lp: WindowManager.LayoutParams? = (mContext as AppCompatActivity?)?.window?.attributes
        // The change is given on a 0–255 scale. From 0.5, adding 51 gives 0.5 + 0.2 = 0.7. The
        // result is kept in 0.1..1. The window default of -1 means the system brightness, so a
        // first change starts from that.
        if (lp!!.screenBrightness < 0) lp.screenBrightness = Settings.System.getInt(mContext!!.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 127) / 255.0f
        lp?.screenBrightness = lp!!.screenBrightness + mBrightness / 255.0f
        if (lp?.screenBrightness!! > 1) {
            lp?.screenBrightness = 1f
        } else if (lp?.screenBrightness!! < 0.1) {
            lp?.screenBrightness = 0.1f
        }
        (mContext as AppCompatActivity?)?.window?.setAttributes(lp)
    }

    /**
     * Steps the music stream by one index and floors it at 0; the upper limit is left to
     * AudioManager. Flag 1 asks the system to show its volume UI.
     */
    @SuppressLint("MissingPermission")
    fun setVolume(isIncrease: Boolean) {
        val currentVolume = mAM?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val volume: Int = if (isIncrease) currentVolume!! + 1 else currentVolume!! - 1
        mAM?.setStreamVolume(AudioManager.STREAM_MUSIC, if (volume < 0) 0 else volume, 1)
    }

    /**
     * Told by show and hide when the bar's visible state actually changes.
     */
    interface OnStateToActivityListener {
        fun onShown()

        fun onHidden()
    }

    /**
     * Within this class only fullScreen is called, from the fullscreen button.
     */
    interface OnFragmentChangeListener {
        fun back()

        fun fullScreen()

        fun closeScreen()

        fun playChanged(play: Boolean)
    }

    /**
     * Drops the popup references without dismissing them; later calls that use the popups with !!
     * would throw, so this belongs only at teardown.
     */
    fun removeAll() {
        mWindow = null
        mWindowSpeed = null;
        mWindowClarity = null;
    }

    /**
     * Feeds the definition labels to the clarity list, reusing row views through a holder stored
     * in each view's tag.
     */
    class ItemAdapter : BaseAdapter {

        var data: MutableList<String> = mutableListOf()
        var context: Context


        constructor(
            context: Context,
            data: MutableList<String>
        ) : super() {
            this.context = context
            this.data = data
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertViews: View? = null
            var holder: ViewHolder? = null
            if (convertView == null) {
                convertViews = LayoutInflater.from(context).inflate(
                    R.layout.item_video_choose,
                    parent,
                    false
                )
                holder = ViewHolder()
                holder.tv = convertViews.findViewById(R.id.text)
                convertViews.tag = holder
            } else {
                convertViews = convertView
                // Recycled rows always come from this adapter's inflate branch, so their tag is a
                // ViewHolder.
                holder = convertView.tag as ViewHolder
            }

            holder.tv!!.text = data[position]
            holder.tv!!.gravity = Gravity.CENTER
            return convertViews!!
        }

        override fun getCount(): Int {
            return data.size;
        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        /**
         * Every row reports id 0; the clarity click handler uses the position instead.
         */
        override fun getItemId(position: Int): Long {
            return 0;
        }

        inner class ViewHolder {
            var tv: TextView? = null
        }

    }

}
