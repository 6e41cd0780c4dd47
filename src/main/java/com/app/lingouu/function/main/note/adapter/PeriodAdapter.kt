/*
 * Lists a course's sections (article, audio, video) and decides for each whether it can be opened.
 * A section opens if it has content (filePath, or videoId for video) and type is "3" or "2", or if
 * it has content and is marked free. One position, selectPos, is highlighted, and the selected id
 * and name are read from it. Helper methods choose a starting section, list videos that still need
 * downloading, and attach download URLs. Every change to the selection goes through selectPos(),
 * which rebinds all rows.
 */
package com.app.lingouu.function.main.note.adapter

import android.util.Log

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.Body
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemPeriodBinding
import com.app.lingouu.databindingbean.PeriodBean
import com.app.lingouu.util.MToast

import java.util.ArrayList

class PeriodAdapter : BaseAdapter() {
    override fun getItemId(): Int {
        return R.layout.item_period
    }

    var mDatas: List<SpikeCourseResBean.DataBean.StagesBean.SectionListBean> = ArrayList()
    var itemonposclicklistener: ItemOnPosClickListener? = null
    /**
     * "3" and "2" unlock every section that has content; any other value leaves only free sections
     * open.
     */
    var type = ""
    /**
     * The getters index mDatas with this value, so it must stay within the list when the list is
     * non-empty.
     */
    var selectPos = 0
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, i: Int) {
        var binding = holder.dataBinding as ItemPeriodBinding
        var bean = PeriodBean()
        // Resetting the tag matters for recycled holders. A section type that matches no branch
        // keeps "", which is treated as locked on tap.
        binding.tvPeriodType.tag = ""
        // Every row receives the total section count, not its own index.
        bean.classSubsectionNumber = mDatas.size
        bean.name = mDatas[i].courseSectionName
        binding.bean = bean

        binding.root.isSelected = selectPos == i
        // A recycled view may still show a lock icon from an earlier row, so the background is
        // cleared before the branches run.
        binding.tvLeftTitle.background = null
        binding.tvPeriodType.setBackgroundResource(R.drawable.button_style14)
        // The tag marks whether the section may be opened on click
        when (mDatas[i].courseSectionType) {
            "ARTICLE" -> {
                if (mDatas[i].filePath != null && (type == "3" || type == "2")) {
                    binding.tvPeriodType.tag = "unlock"
                    binding.tvLeftTitle.text = ""
                    binding.tvPeriodType.setBackgroundResource(R.drawable.button_style14)
                } else if (mDatas[i].filePath != null && mDatas[i].isFree) {
                    binding.tvPeriodType.tag = "unlock"
                    binding.tvLeftTitle.text = "可试看"
                } else {
                    binding.tvPeriodType.tag = "islock"
                    binding.tvLeftTitle.setBackgroundResource(R.mipmap.lock)
                    binding.tvLeftTitle.text = ""
                    binding.tvPeriodType.setBackgroundResource(R.drawable.button_style15)

                }
                binding.tvPeriodType.text = "图文"
            }
            "AUDIO" -> {
                if (mDatas[i].filePath != null && (type == "3" || type == "2")) {
                    binding.tvPeriodType.tag = "unlock"
                    binding.tvLeftTitle.text = ""
                    binding.tvPeriodType.setBackgroundResource(R.drawable.button_style14)
                } else if (mDatas[i].filePath != null && mDatas[i].isFree) {
                    binding.tvPeriodType.tag = "unlock"
                    binding.tvLeftTitle.text = "可试看"
                } else {
                    binding.tvPeriodType.tag = "islock"
                    binding.tvLeftTitle.setBackgroundResource(R.mipmap.lock)
                    binding.tvLeftTitle.text = ""
                    binding.tvPeriodType.setBackgroundResource(R.drawable.button_style15)
                }
                binding.tvPeriodType.text = "音频"
            }
            "VIDEO" -> {
                Log.d("####", "videoId : " + mDatas[i].videoId)
                // Videos are judged by videoId rather than filePath.
                if (mDatas[i].videoId != null && (type == "3" || type == "2")) {
                    binding.tvPeriodType.tag = "unlock"
                    binding.tvLeftTitle.text = ""
                    binding.tvPeriodType.setBackgroundResource(R.drawable.button_style14)
                } else if (mDatas[i].videoId != null && mDatas[i].isFree) {
                    binding.tvPeriodType.tag = "unlock"
                    binding.tvLeftTitle.text = "可试看"
                } else {
                    binding.tvPeriodType.tag = "islock"
                    binding.tvLeftTitle.setBackgroundResource(R.mipmap.lock)
                    binding.tvLeftTitle.text = ""
                    binding.tvPeriodType.setBackgroundResource(R.drawable.button_style15)
                }
                binding.tvPeriodType.text = "视频"
            }
        }
        binding.root.setOnClickListener {
            // Only "unlock" opens the section; locked rows show a toast instead.
            if (binding.tvPeriodType.tag == "unlock") {
                binding.root.isSelected = true
                // selectPos() rebinds every row, which moves the highlight away from the
                // previously selected row.
                selectPos(i)
                itemonposclicklistener?.onClick(i)
            } else {
                MToast.show(activity!!, "加入学习后才能观看")
            }
        }
    }

    /**
     * Selects and returns the index of the section with the given id, or falls back to
     * getInitWatchCourse() when no section matches.
     */
    fun getLastWatchCourse(sectionId: String): Int {
        val count = itemCount
        for (i in 0 until count) {
            if (mDatas[i].id == sectionId) {
                selectPos(i)
                return i
            }
        }
        return getInitWatchCourse()
    }

    // Selects the first section the user can open, or returns -1
    fun getInitWatchCourse(): Int {
        val count = itemCount
        for (i in 0 until count) {
            when {
                // Only the first matching branch runs, so an audio or video section without
                // content is skipped and never reaches the filePath check below.
                mDatas[i].courseSectionType == "AUDIO" -> {
                    if (mDatas[i].filePath != null && (type == "3" || type == "2")) {
                        selectPos(i)
                        return i
                    }
                }
                mDatas[i].courseSectionType == "VIDEO" -> {
                    if (mDatas[i].videoId != null && (type == "3" || type == "2")) {
                        selectPos(i)
                        return i
                    }
                }
                // Covers articles and any other section type that has a filePath.
                mDatas[i].filePath != null && (type == "3" || type == "2") -> {
                    selectPos(i)
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Collects video sections that have a videoId, are not yet in the app-wide download list, and
     * belong to a "3" or "2" type; free trial videos are left out.
     */
    fun getCanDownLoadList(): MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean> {
        var beanlist = ArrayList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean>()
        var size = mDatas.size
        for (j in 0 until size) {
            if (!isDownLoad(mDatas[j].id) && mDatas[j].videoId != null && mDatas[j].courseSectionType == "VIDEO") {
                println("testuser shei jinlaile  +  ${mDatas[j].id}")
                if (mDatas[j].videoId != null && (type == "3" || type == "2")) {
                    beanlist.add(mDatas[j])
                }
            }
        }
        return beanlist
    }

    /**
     * Scans the app-wide download records linearly; a record with null data never matches.
     */
    fun isDownLoad(sectionId: String): Boolean {
        val status = SampleApplication.getApp().downLoad
        var size = status.size
        for (j in 0 until size) {
            var idd = status[j].data?.id
            if (sectionId == idd) {
                return true
            }
        }
        return false
    }


    /**
     * Every section sharing this videoId receives the URL list, then all rows are rebound.
     */
    fun saveDownLoadPath(videoId: String, urlList: MutableList<Body>) {
        var size = mDatas.size
        for (j in 0 until size) {
            if (mDatas[j].videoId == videoId) {
                mDatas[j].definition = urlList
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Returns "" for an empty list; otherwise returns the id at selectPos.
     */
    fun getSelectorSectionId(): String {
        if (mDatas.size == 0) {
            return ""
        }
        return mDatas[selectPos].id
    }

    /**
     * Like getSelectorSectionId(), but uses the caller's index, which must be valid when the list
     * is non-empty.
     */
    fun getSelectorSectionById(i: Int): String {
        if (mDatas.size == 0) {
            return ""
        }
        return mDatas[i].id
    }


    /**
     * Naming the JVM getter selectorSectionName keeps it from clashing with the explicit
     * getSelectorSectionName() method below.
     */
    @get:JvmName("selectorSectionName") val selectorSectionName: String get() = getSelectorSectionName()
    fun getSelectorSectionName(): String {
        if (mDatas.size == 0) {
            return ""
        }
        return mDatas[selectPos].courseSectionName
    }


    fun selectPos(position: Int) {
        selectPos = position
        notifyDataSetChanged()
    }

    interface ItemOnPosClickListener {
        fun onClick(position: Int)
    }


    /**
     * Pairs a list position with its section.
     */
    inner class VideoBean {
        var pos = 0
        var bean: SpikeCourseResBean.DataBean.StagesBean.SectionListBean? = null
    }

}
