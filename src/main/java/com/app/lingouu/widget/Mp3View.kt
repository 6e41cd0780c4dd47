/*
 * Wraps a MediaPlayer in a small audio player row with a play/pause button, a seek bar and elapsed
 * and total time labels. initView creates the player and wires the listeners. setUrl prepares the
 * stream asynchronously, and the prepared listener sizes the bar to the track length in
 * milliseconds. The button only reports to ButtonCallback; start and pause switch the icon and
 * state and run a 100 ms polling coroutine that feeds the bar. stop releases the player for good.
 */
package com.app.lingouu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

import com.app.lingouu.R

import kotlinx.android.synthetic.main.view_mp3.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Mp3View : LinearLayout {
    object Params {
        val STATE_PLAY = "STATE_PLAY"
        val STATE_PAUSE = "STATE_PAUSE"
    }

    /**
     * Holds one of the two Params strings; the button click branches on it, and start, pause, stop
     * and completion keep it in step with the icon.
     */
    var currentState = Params.STATE_PAUSE
    var mediaPlayer: MediaPlayer? = null
    /**
     * Last known position in milliseconds, shared by the seek bar, the polling loop and the
     * prepared listener, which resumes from it.
     */
    var currentPosition = 0
    var job: Job? = null
    var callback: ButtonCallback? = null
    private var isTracking = false
    lateinit var mContext: Context

    constructor(context: Context) : this(context, null)

    /**
     * Only the one- and two-argument constructors reach initView; the three-argument one on its
     * own inflates nothing and creates no player.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun initView(context: Context) {
        mContext = context
        inflate(context, R.layout.view_mp3, this)
        mediaPlayer = MediaPlayer()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true

            }

            // The bar's max is the track duration, so its progress is already a position in
            // milliseconds that can go straight to seekTo.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                currentPosition = seekBar.progress
                mediaPlayer?.seekTo(currentPosition)
            }
        })

        mediaPlayer?.apply {
            // this@Mp3View.currentPosition is the view's saved position, not the player's
            setOnPreparedListener { player ->
                seekBar.max = player.duration
                music_length.text = conventTime(player.duration)
                music_cur.text = "0:00"
                player.seekTo(this@Mp3View.currentPosition)
            }

            setOnCompletionListener { player ->
                button.setImageDrawable(mContext.resources.getDrawable(R.mipmap.ic_play_lingo, null))
                // Resetting to zero means a later prepare or start plays from the beginning rather
                // than the old position.
                this@Mp3View.currentPosition = 0
                player.seekTo(0)
                music_cur.text = "0:00"
                currentState = Params.STATE_PAUSE
            }
        }

        // The click changes nothing itself; state and icon change only when the owner answers
        // onPlay or onPause by calling start or pause.
        button.setOnClickListener {
            when (currentState) {
                Params.STATE_PLAY -> {
                    callback?.onPause()
                }

                Params.STATE_PAUSE -> {
                    callback?.onPlay()
                }
            }
        }
    }

    fun setName(title: String) {
        music_name.text = title
    }

    fun setUrl(url: String) {
        mediaPlayer?.apply {
            setDataSource(url)
            prepareAsync()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun start() {
        currentState = Params.STATE_PLAY
        button.setImageDrawable(mContext.resources.getDrawable(R.mipmap.ic_pause_lingo, null))
        mediaPlayer?.start()
        startJob()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun pause() {
        currentState = Params.STATE_PAUSE
        button.setImageDrawable(mContext.resources.getDrawable(R.mipmap.ic_play_lingo, null))
        mediaPlayer?.pause()
        stopJob()
    }

    fun stop() {
        currentState = Params.STATE_PAUSE
        mediaPlayer?.run {
            stop()
            release()
            // Once released, the player is nulled, so every later mediaPlayer?. call, setUrl
            // included, does nothing.
            mediaPlayer = null
        }
        stopJob()
    }

    // refreshes the progress bar and current time every 100 ms
    private fun startJob() {
        // The null check keeps a second start from launching a second polling loop.
        if (job == null) {
            job = CoroutineScope(Dispatchers.Default).launch {
                delay(100)
                while (true) {
                    // Views may be touched only on the main thread, so each tick hops there from
                    // the background loop.
                    withContext(Dispatchers.Main) {
                        // While the user drags, the loop leaves the bar alone so it does not pull
                        // the thumb back.
                        if (!isTracking) {
                            currentPosition = mediaPlayer?.currentPosition ?: 0
                            seekBar.progress = currentPosition
                            music_cur.text = conventTime(seekBar.progress)
                        }
                    }
                    delay(100)
                }
            }
        }
    }

    private fun stopJob() {
        if (job != null && job?.isActive == true) job?.cancel()
        // Clearing the reference lets the next startJob launch a fresh loop.
        job = null
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds, e.g. 125000 gives 125 s, so seconds
     * 5 and minutes 2, returned as "02:05"; minutes never wrap into hours.
     */
    fun conventTime(milliseconds: Int): String {
        val seconds = (milliseconds / 1000) % 60
        val minutes = (milliseconds / 1000) / 60
        return "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
    }

    interface ButtonCallback {
        fun onPause()
        fun onPlay()
    }
}
