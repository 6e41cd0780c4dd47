/*
 * On each drag step the vertical movement is first offered to the nested-scrolling parent. The
 * distance the parent takes, plus the view's own shift on screen, adds up in nestedOffsetY, which
 * shifts a copy of the event before the WebView sees it.
 */
package com.app.lingouu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

/**
 * WebView that hands vertical drags to its nested-scrolling parent first (e.g. a collapsing app
 * bar), so page and header scroll as one.
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var lastY = 0
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    private var nestedOffsetY = 0

    init {
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // rawY is measured on the screen, so the view moving as the parent scrolls does not alter
        // dy.
        val y = event.rawY.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                nestedOffsetY = 0
                startNestedScroll(View.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // dy is positive when the finger moves up: from 500 to 470 gives 30.
                val dy = lastY - y
                lastY = y
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) nestedOffsetY += consumed[1] + offset[1]
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        // A copy is shifted so the caller's event stays as it was, and it is recycled after use.
        val ev = MotionEvent.obtain(event)
        ev.offsetLocation(0f, nestedOffsetY.toFloat())
        val handled = super.onTouchEvent(ev)
        ev.recycle()
        return handled
    }
}
