/*
 * Wraps a single MediaPlayer that plays either a URL or a bundled asset and reports its state to
 * one optional listener. A start method resets the player, sets the source and calls prepareAsync.
 * onPrepared then reports the duration and seeks to the saved progress fraction. resume starts
 * playback and a Handler loop that pushes the formatted "current/total" time and the position
 * every 10 ms; pause, stop, destory, completion and error cancel that loop. The player is created
 * lazily and nulled after release, and the companion hands every caller one shared instance.
 */
package com.app.lingouu.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import java.util.Formatter
import java.util.Locale

class MyMediaPlayerUtil : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener {
    interface OnMediaStatusListener {
        fun seekToProgress(position: Int)
        fun seekToString(vedioTime: String)
        fun over()
        fun bufferChange(percent: Int)
        fun prepare(duration: Int)
        fun start()
        fun pause()
        fun stop()
    }

    /**
     * Null until a start method runs, and again after stop, destory or a failed setup; every
     * method guards with ?.let, so calls made with no player do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    var onMediaStatusListener: OnMediaStatusListener? = null
    /**
     * The class never resets this, so a value set for one track also applies to the next one
     * prepared.
     */
    var progress = 0.0

    override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
        onMediaStatusListener?.bufferChange(percent)
    }

    override fun onCompletion(player: MediaPlayer?) {
        onMediaStatusListener?.let {
            it.over()
        }
        // Cancels the position loop so no further position callbacks arrive after playback ends.
        stopProgressGet()
    }

    override fun onPrepared(player: MediaPlayer?) {
        onMediaStatusListener?.let {
            mediaPlayer?.let { current ->
                it.seekToString(getVideoLength(current.currentPosition.toLong()) + "/" + getVideoLength())
            }
            // prepare runs only when a listener is set; the resume seek below always runs. With
            // progress 0.5 and a 120000 ms duration, playback seeks to 60000 ms.
            it.prepare(player?.duration!!)
        }
        // progress is a fraction of the total duration
        seekTo((progress * player!!.duration).toInt())
    }

    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false tells MediaPlayer the error was not handled, which per Android's
        // contract leads to onCompletion being called.
        stopProgressGet()
        return false
    }

    override fun onSeekComplete(player: MediaPlayer?) {
        println("jdoe 当前我的进度seek " + player?.currentPosition)
    }

    fun startByPath(url: String, context: Context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.let {
            try {
                // reset returns a reused player to the idle state, which setDataSource requires
                // after earlier playback.
                it.reset()
                it.setDataSource(context, Uri.parse(url))
                it.setOnPreparedListener(this)
                it.setOnBufferingUpdateListener(this)
                it.setOnErrorListener(this)
                it.setOnSeekCompleteListener(this)
                it.setOnCompletionListener(this)
                // Preparation is asynchronous and onPrepared never calls start, so the caller must
                // call resume to hear anything.
                it.prepareAsync()
            } catch (e: Exception) {
                // On any failure the player is released and dropped, so the next start call builds
                // a fresh one.
                e.printStackTrace()
                it.release()
                mediaPlayer = null
                stopProgressGet()
            }
        }
    }

    fun startByAsset(fileName: String, context: Context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        mediaPlayer?.let {
            try {
                // openFd only works for assets stored uncompressed; otherwise it throws and the
                // catch path runs.
                val fd = context.assets.openFd(fileName)
                it.reset()
                it.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                // setDataSource has already taken the descriptor range, so the asset handle is
                // closed right away.
                fd.close()
                // No buffering listener is set here, so bufferChange never fires for asset
                // playback.
                it.setOnPreparedListener(this)
                it.setOnErrorListener(this)
                it.setOnSeekCompleteListener(this)
                it.setOnCompletionListener(this)
                it.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                it.release()
                mediaPlayer = null
                stopProgressGet()
            }
        }
    }

    fun resume() {
        mediaPlayer?.let {
            // The listener hears start only on a real state change, but the polling loop restarts
            // either way.
            if (!it.isPlaying) {
                it.start()
                onMediaStatusListener?.start()
            }
            startProgressGet()
        }
    }

    fun pause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                onMediaStatusListener?.pause()
            }
            stopProgressGet()
        }
    }

    fun stop() {
        mediaPlayer?.let {
            // stop and reset run only while playing; release runs in every case.
            if (it.isPlaying) {
                it.stop()
                it.reset()
                onMediaStatusListener?.stop()
            }
            it.release()
            stopProgressGet()
        }
        mediaPlayer = null
    }

    fun playChange() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                pause()
            } else {
                resume()
            }
        }

    }

    /**
     * Same teardown as stop, but the listener is not told.
     */
    fun destory() {
        stopProgressGet()
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                it.reset()
            }
            it.release()
        }
        mediaPlayer = null
    }

    /**
     * Position is in milliseconds.
     */
    fun seekTo(process: Int) {
        mediaPlayer?.let {
            it.seekTo(process)
        }
    }

    fun getCurrentPoisition(): Int {
        mediaPlayer?.let {
            return it.currentPosition
        }
        return 0
    }

    fun getDurationPoisition(): Int {
        mediaPlayer?.let {
            return it.duration
        }
        return 0
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the instance, so the
     * polling runnable runs on that thread.
     */
    var handler: Handler = Handler()

    // Reports the playback position and reschedules itself every 10 ms
    var runnable = Runnable {
        onMediaStatusListener?.let {
            println("jdoe 当前我的进度" + mediaPlayer?.currentPosition)

            mediaPlayer?.let { player ->
                it.seekToString(getVideoLength(player.currentPosition.toLong()) + "/" + getVideoLength())
            }

            mediaPlayer?.let { player ->
                it.seekToProgress(player.currentPosition)
            }
        }
        // Reschedules even when no listener is set; the loop ends only through stopProgressGet.
        contiuneProgressGet()
    }

    private fun startProgressGet() {
        // Clearing first keeps a repeated resume from running two loops at once.
        stopProgressGet()
        handler.post(runnable)
    }

    private fun contiuneProgressGet() {
        handler.postDelayed(runnable, 10)
    }

    private fun stopProgressGet() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Total duration in ms becomes whole seconds: 3725000 gives 3725 s, so hours 1, minutes 2,
     * seconds 5, formatted as "1:02:05"; 125000 gives "02:05".
     */
    fun getVideoLength(): String {
        val sb = StringBuffer()
        val formatter = Formatter(sb, Locale.getDefault())
        var totalSeconds = mediaPlayer?.duration!! / 1000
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
     * Same formatting for a given millisecond value; callers pair it with the total to build
     * "current/total".
     */
    fun getVideoLength(duration: Long): String {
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


    companion object {
        fun instance(): MyMediaPlayerUtil {
            // Every caller shares the one instance held by Holder, created on first access.
            return Holder.myMediaPlayerUtil
        }

        object Holder {
            internal var myMediaPlayerUtil = MyMediaPlayerUtil()
        }
    }
}
