/*
 * Callbacks for swipe gestures on RecyclerView items. onSwiped passes the swiped item as type T
 * together with its position.
 */
package com.app.lingouu.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动监听
 *
 */

interface OnSwipeListener<T> {
    fun onStartSwipedClear()
    fun onSwipedClear()
    fun onSwipedAll()
    fun onSwiping(viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, direction: Int)
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, t: T, pos: Int)
    fun onSwipedCourse()
}
