package com.app.lingouu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the last items of the adapter out as a stack of centred cards, the last item on top; lower
 * cards shrink and move down per level (CardConfig). Touching the top card starts its swipe
 * through itemTouchHelper while scrolling is enabled.
 */
class SwipeCardLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView,
    private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {
    private var scrollEnabled = true

    init {
        CardConfig.initConfig(context)
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = itemCount
        // One card more than DEFAULT_SHOW_ITEM is laid out, hidden under the last level, so it is
        // already in place when the top card leaves.
        for (position in maxOf(0, count - CardConfig.DEFAULT_SHOW_ITEM - 1) until count) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = (width - getDecoratedMeasuredWidth(view)) / 2
            val top = (height - getDecoratedMeasuredHeight(view)) / 2
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
            val level = minOf(count - position - 1, CardConfig.DEFAULT_SHOW_ITEM - 1)
            view.scaleX = 1 - level * CardConfig.DEFAULT_SCALE
            view.scaleY = 1 - level * CardConfig.DEFAULT_SCALE
            view.translationY = level * CardConfig.DEFAULT_TRANSLATE_Y
            view.rotation = 0f
            if (level == 0) {
                view.setOnTouchListener { v, event ->
                    if (scrollEnabled && event.actionMasked == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                    }
                    false
                }
            } else {
                view.setOnTouchListener(null)
            }
        }
    }
}
