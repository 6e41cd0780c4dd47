package com.app.lingouu.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager whose vertical scrolling can be switched off, so a grid inside a scroll view
 * does not take the drag.
 */
class MyGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
