/*
 * Keeps the thumbnail strip in step with the page list, acting only when scrolling stops.
 */
package com.app.lingouu.function.main.note

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.function.main.note.adapter.PictureItemAdapter

/**
 * When the page pager comes to rest, marks its page in the thumbnail strip.
 */
class InitPdfScrollListener(private val pictureItemAdapter: PictureItemAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Requires a LinearLayoutManager. It returns NO_POSITION when no page fits wholly on
            // screen, and then the mark stays where it was.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (position != RecyclerView.NO_POSITION) pictureItemAdapter.select(position)
        }
    }
}
