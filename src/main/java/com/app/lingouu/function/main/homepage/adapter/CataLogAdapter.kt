/*
 * Shows a course catalog as a list of stages, each with a header row and a nested list of that
 * stage's sections that the header opens or closes. Every bind builds a new CataLogItem1Adapter
 * for the stage and copies the course-wide fields into it. Those fields must therefore be set
 * before the list is bound or refreshed. Opening a stage scrolls its nested list to the last
 * section and reports the stage index through onItemOpenListener.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemCatalogBinding
import com.app.lingouu.widget.NestFixRecycleView

class CataLogAdapter : BaseAdapter() {

    /**
     * One row per stage; getItemCount and every index lookup in onBindViewHolder and initView read
     * this list.
     */
    var stages: MutableList<SpikeCourseResBean.DataBean.StagesBean> = arrayListOf()
    var onItemOpenListener: OnItemOpenListener? = null
    var courseId: String = ""
    var shareUrl: String = ""
    var type: String = ""
    var courseStatus: String = ""
    var buyOk = false
    var isLearning = false

    override fun getItemCount(): Int {
        return stages.size
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: BaseHolder, @SuppressLint("RecyclerView") i: Int) {
        // Each bind resets the row to expanded (tag 1, up arrow, list visible), so a rebound stage
        // never keeps an earlier collapsed state.
        val binding: ItemCatalogBinding = holder.dataBinding as ItemCatalogBinding
        binding.push.setBackgroundResource(R.mipmap.pull_top)
        binding.push.tag = 1
        binding.itemCatalogRecycler.visibility = View.VISIBLE

        binding.tvRightText.text = stages[i].title
        // A new child adapter per bind; the click handler below captures this instance to scroll
        // it.
        val cataLogItemAdapter = CataLogItem1Adapter()

        initView(binding.itemCatalogRecycler, i, cataLogItemAdapter,shareUrl)
        binding.constraintLayout24.setOnClickListener {
            // a tag of 0 marks the section list as collapsed
            if (binding.push.tag == 0) {
                binding.push.setBackgroundResource(R.mipmap.pull_top)
                binding.push.tag = 1
                binding.itemCatalogRecycler.visibility = View.VISIBLE
                // Scrolls to the last section, e.g. 4 sections go to position 3.
                binding.itemCatalogRecycler.smoothScrollToPosition(cataLogItemAdapter.itemCount - 1)
                onItemOpenListener?.onOpen(i)
            } else {
                binding.push.setBackgroundResource(R.mipmap.pull_down)
                binding.push.tag = 0
                binding.itemCatalogRecycler.visibility = View.GONE
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun initView(
        recyclerView: NestFixRecycleView,
        i: Int,
        itemAdapter: CataLogItem1Adapter,
        shareUrl: String
    ) {
        // Replaces the layout manager and adapter on each call, so a recycled row never shows the
        // previous stage's sections.
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        itemAdapter.activity = activity
        itemAdapter.ss = (stages[i].sectionList)
        itemAdapter.stageId = stages[i].id
        itemAdapter.courseId = courseId
        itemAdapter.shareUrl = shareUrl
        itemAdapter.type = type
        itemAdapter.isLearning = isLearning
        itemAdapter.image = shareUrl
        itemAdapter.courseStatus = courseStatus
        itemAdapter.buyOk = buyOk
        recyclerView.setAdapter(itemAdapter)
    }

    /**
     * Layout inflated for every stage row.
     */
    override fun getItemId(): Int {
        return R.layout.item_catalog
    }

    interface OnItemOpenListener {
        fun onOpen(position: Int)
    }
}
