/*
 * Parses a target time, then runs a CountDownTimer that rewrites the text each second. endAt keeps
 * the absolute end, so the timer can be cancelled while the view is detached and rebuilt from the
 * wall clock when it is attached again. A null timer means no count is running.
 */
package com.app.lingouu.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.app.lingouu.constant.PublicConstant
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Shows the time left until a live starts, each second. start() refuses a missing, unreadable or
 * past time; the callback runs when the count reaches zero.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var timer: CountDownTimer? = null
    private var endAt = 0L
    private var callback: (() -> Unit)? = null

    fun setCallback(c: () -> Unit) {
        callback = c
    }

    fun start(time: String?): Boolean {
        val end = try {
            // A null time or a parse that yields null returns false before a running timer is
            // touched.
            SimpleDateFormat(PublicConstant.TIMEFORMAT1).parse(time ?: return false)?.time ?: return false
        } catch (e: ParseException) {
            return false
        }
        val left = end - System.currentTimeMillis()
        if (left <= 0) return false
        // An earlier count is cancelled only once the new time has proved valid.
        timer?.cancel()
        endAt = end
        timer = newTimer(left)
        return true
    }

    private fun newTimer(left: Long): CountDownTimer = object : CountDownTimer(left, 1000) {
        override fun onTick(ms: Long) = show(ms)
        override fun onFinish() {
            show(0)
            // Clearing timer before the callback marks the count finished, so a later attach does
            // not restart it.
            timer = null
            callback?.invoke()
        }
    }.start()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a count that was running when the view was detached is resumed.
        if (timer == null) return
        timer?.cancel()
        val left = endAt - System.currentTimeMillis()
        if (left > 0) {
            timer = newTimer(left)
        } else {
            // The end passed while detached: show zero and run the callback, as onFinish would
            // have.
            timer = null
            show(0)
            callback?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun show(ms: Long) {
        val s = ms / 1000
        // Example: 90061 s left reads as 1 day, 01:01:01.
        text = String.format("距离开播 %d天%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60)
    }
}
