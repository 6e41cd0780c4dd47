/*
 * Gives every RecyclerView item a top offset of space pixels; RecyclerView zeroes the other three
 * sides before each call.
 */
package com.app.lingouu.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space (px) above every item.
 */
class BaseSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space
    }
}
