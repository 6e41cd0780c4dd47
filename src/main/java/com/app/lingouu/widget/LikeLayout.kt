/*
 * Every touch goes to a GestureDetector. A single tap is reported to onPause only after the
 * double-tap window has passed. A double tap adds a heart at the touch point, animates it out and
 * reports to onLike. Both listeners are optional and are replaced by each set call.
 */
package com.app.lingouu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.lingouu.R

/**
 * Video overlay: a single tap reports a pause/resume request, a double tap a like, shown as a
 * heart that grows and fades where the finger was.
 */
class LikeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var onPause: (() -> Unit)? = null
    private var onLike: (() -> Unit)? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown claims the gesture; without it the later events of the
        // sequence never arrive and no tap is detected.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onPause?.invoke()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            showHeart(e.x, e.y)
            onLike?.invoke()
            return true
        }
    })

    fun setOnPauseListener(listener: () -> Unit) {
        onPause = listener
    }

    fun setOnLikeListener(listener: () -> Unit) {
        onLike = listener
    }

    /**
     * Touches a child consumes never reach this method, so taps register only where no child
     * handles them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private fun showHeart(x: Float, y: Float) {
        // 80 dp in pixels, e.g. 240 px at density 3.
        val size = (80 * resources.displayMetrics.density).toInt()
        val heart = ImageView(context)
        heart.setImageResource(R.mipmap.heart2)
        addView(heart, LayoutParams(size, size, Gravity.TOP or Gravity.START))
        heart.x = x - size / 2
        // Centred horizontally on the touch, with its bottom edge at the finger.
        heart.y = y - size
        // The heart is removed when the animation ends, so repeated likes do not leave views
        // behind.
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).translationYBy(-size.toFloat()).setDuration(700)
            .withEndAction { removeView(heart) }.start()
    }
}
