/*
 * Builds a two-level catalogue: each chapter in stages becomes a row with a title and a
 * collapsible nested list of its lessons. The nested list is backed by a PreCataLogItem1Adapter.
 * The course-level fields courseId, shareUrl and type must be set before binding, because initView
 * copies them into each child adapter. Tapping a chapter header toggles its lesson list, and
 * expanding one also notifies onItemOpenListener.
 */
package com.app.lingouu.function.main.mine.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.databinding.ItemCatalogBinding
import com.app.lingouu.widget.NestFixRecycleView

class PreCataLogAdapter : BaseAdapter() {
    /**
     * Each entry supplies the header name, id and lessons for one row.
     */
    var stages = listOf<ChapterListResponse.DataBean>()
    var courseId = ""
    var shareUrl = ""
    var type = ""
    /**
     * Called with the chapter position only when a row is expanded, not when it is collapsed.
     */
    var onItemOpenListener: OnItemOpenListener? = null

    interface OnItemOpenListener {
        fun onOpen(pos: Int)
    }

    override fun getItemCount(): Int {
        return stages.size
    }

    override fun getItemId(): Int {
        return R.layout.item_catalog
    }

    override fun onBindViewHolder(holder: BaseHolder, pos: Int) {
        val dataBinding = holder.dataBinding as ItemCatalogBinding
        (dataBinding).apply {
            // A fresh child adapter is created on every bind, so the lesson list is rebuilt
            // whenever the row is rebound.
            val cataLogItem1Adapter = PreCataLogItem1Adapter()
            // Holders are recycled, so the arrow, visibility and tag are reset here to the
            // expanded state before the new chapter is shown.
            push.setBackgroundResource(R.mipmap.pull_top)
            itemCatalogRecycler.visibility = View.VISIBLE
            push.tag = null
            tvRightText.text = stages[pos].name
            initView(itemCatalogRecycler, pos, cataLogItem1Adapter, shareUrl)
            constraintLayout24.setOnClickListener {
                // A tag of 0 marks a collapsed row. The tag starts as null, so the first tap goes
                // to the else branch and collapses the list.
                if (push.tag == 0) {
                    push.setBackgroundResource(R.mipmap.pull_top)
                    push.tag = 1
                    itemCatalogRecycler.visibility = View.VISIBLE
                    // After expanding, the list scrolls to its last lesson, and then the listener
                    // is told which chapter opened.
                    itemCatalogRecycler.smoothScrollToPosition(cataLogItem1Adapter.itemCount - 1)
                    onItemOpenListener?.onOpen(pos)
                } else {
                    push.setBackgroundResource(R.mipmap.pull_down)
                    push.tag = 0
                    itemCatalogRecycler.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Copies the activity, the chapter's lessons and id, and the course fields into the child
     * adapter before attaching it. shareUrl is also passed on as image.
     */
    private fun initView(recyclerView: NestFixRecycleView, pos: Int, cataLogItem1Adapter: PreCataLogItem1Adapter, shareUrl: String) {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        cataLogItem1Adapter.apply {
            activity = this@PreCataLogAdapter.activity
            ss = stages[pos].lessons
            stageId = stages[pos].id
            courseId = this@PreCataLogAdapter.courseId
            this.shareUrl = shareUrl
            type = this@PreCataLogAdapter.type
            image = shareUrl
        }
        recyclerView.adapter = cataLogItem1Adapter
    }

}
