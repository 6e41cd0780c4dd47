/*
 * After the ScrollView has handled a scroll change, the new vertical offset goes to one optional
 * listener. The horizontal offset is not passed on, and each set call replaces the earlier
 * listener.
 */
package com.app.lingouu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView that reports every change of its scroll position to an OnScrollListener.
 */
class SwipScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    interface OnScrollListener {
        fun onScroll(scrollY: Int)
    }

    private var listener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScroll(t)
    }
}
