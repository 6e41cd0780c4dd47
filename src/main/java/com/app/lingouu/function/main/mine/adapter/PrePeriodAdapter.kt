/*
 * Binds a chapter's lessons to item_period rows and tracks one selected index. Each lesson is
 * locked until the one before it has lessonProgress at least equal to its duration. Selection
 * changes go through selectPos, which redraws every row, and reach the caller through
 * itemonposclicklistener. The caller fills mDatas, can restore a selection with
 * getLastWatchCourse, and reads the chosen lesson back through getSelectBean and the getSelector
 * methods.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.Body
import com.app.lingouu.data.ChapterListResponse.DataBean.LessonsBean
import com.app.lingouu.databinding.ItemPeriodBinding
import com.app.lingouu.databindingbean.PeriodBean
import com.app.lingouu.util.MToast

class PrePeriodAdapter : BaseAdapter() {

    lateinit var context: Context
    var itemonposclicklistener: ItemOnPosClickListener? = null
    var selectPos: Int = 0
    var mDatas: MutableList<LessonsBean> = mutableListOf()
    /**
     * Exposed to Java as mDatas(), since the property's own getter already takes the JVM name
     * getMDatas.
     */
    @JvmName("mDatas") fun getMDatas() = mDatas
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        context = parent.context
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding = (holder.dataBinding as ItemPeriodBinding)
        val bean = PeriodBean()
        binding.tvPeriodType.tag = ""
        val data = mDatas
        bean.classSubsectionNumber = data.size
        var name = data[position].name
        bean.name = name
        binding.bean = bean
        binding.tvLeftTitle.visibility = View.GONE
        // A lesson stays locked until the previous one has been watched to the end
        if (position > 0) {
            val lessonProgress = data[position - 1].lessonProgress
            val duration1 = data[position - 1].duration.toInt()
            // Example: a previous lesson with lessonProgress 120 and duration 300 locks this row;
            // at 300 or more it unlocks.
            if ((lessonProgress < duration1)) {
                binding.root.isClickable = false
                binding.root.isSelected = false
            } else {
                if (selectPos == position) {
                    binding.root.isSelected = true
                } else {
                    binding.root.isSelected = false
                }
                binding.root.isClickable = true
            }
        } else {
            // The first lesson has no predecessor, so it is always unlocked.
            if (selectPos == position) {
                binding.root.isSelected = true
            } else {
                binding.root.isSelected = false
            }
            binding.root.isClickable = true
        }
        binding.root.setOnClickListener {
            // The lock is checked again at tap time against mDatas; a locked row shows a toast and
            // returns before any selection or callback.
            if (position > 0) {
                val lessonProgress = mDatas[position - 1].lessonProgress
                val duration1 = mDatas[position - 1].duration.toInt()
                if ((lessonProgress < duration1)) {
                    MToast.show(context, "前一章节未学完")
                    return@setOnClickListener
                }
            }
            binding.root.isSelected = true
            selectPos(position)
            itemonposclicklistener?.onClick(position)
        }
    }

    fun getLastWatchCourse(sectionId: String): Int {
        val data = mDatas
        // Linear search by id. A match is selected and returned; otherwise the selection falls
        // back to the first lesson with a non-null videoId.
        for (i in 0..(getItemCount() - 1)) {
            if (data[i].id == sectionId) {
                selectPos(i)
                return i
            }
        }
        return getInitWatchCourse()
    }

    fun getInitWatchCourse(): Int {
        val data = mDatas
        for (i in 0..(getItemCount() - 1)) {
            if (data[i].videoId != null) {
                selectPos(i)
                return i
            }
        }
        // Reached only when no lesson has a videoId; the selection stays unchanged.
        return -1
    }

    fun isDownLoad(sectionId: String): Boolean {
        val downLoad = SampleApplication.getApp().downLoad
        // An empty download list gives the empty range 0..-1, so the result is false.
        for (i in  0..(downLoad.size -1)) {
            val data = downLoad[i].data
            if (sectionId == data?.id) return true
        }
        return false
    }

    fun getSelectorSectionId(): String {
        return if (mDatas.size == 0) "" else {
            // Assumes selectPos is a valid index whenever the list is non-empty.
            mDatas[selectPos].id
        }


    }

    fun getSelectBean(): LessonsBean? {
        return if (mDatas.size == 0) null else mDatas[selectPos]
    }

    /**
     * The getter is renamed for Java because getSelectorSectionName already occupies that JVM
     * name.
     */
    @get:JvmName("selectorSectionName") val selectorSectionName: String get() = getSelectorSectionName()
    fun getSelectorSectionName(): String {
        return if (mDatas.size == 0) "" else {
            mDatas[selectPos].name
        }
    }

    fun selectPos(position: Int) {
        this.selectPos = position
        // Rebinds every row so that only the row at the new index is drawn selected.
        notifyDataSetChanged()
    }
    interface ItemOnPosClickListener {
        fun onClick(position: Int)
    }

    /**
     * onBindViewHolder casts each binding to ItemPeriodBinding, the binding class for item_period,
     * so this id and that cast must match.
     */
    override fun getItemId(): Int {
        return R.layout.item_period
    }

    fun saveDownLoadPath(videoId: String, urlList: List<Body>) {

    }
}
