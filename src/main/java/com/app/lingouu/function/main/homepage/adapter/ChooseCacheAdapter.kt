/*
 * Shows a course stage's sections as checkable rows and collects the checked ones as DownloadInfo
 * entries in mDataChooseItem for caching. onBindViewHolder sets the type icon and keeps the
 * selection in step with isCheckAll, while the checkbox listener adds or removes entries as the
 * user taps. addChoose is the one path that creates entries: it needs write-storage permission,
 * skips sections already chosen, and fills in course, stage and type, plus the download URL and
 * file name for video. courseId, stageId and image should be set before rows are chosen, because
 * addChoose copies them into each entry.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemChooseCacheBinding
import com.app.lingouu.http.DownloadInfo
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils

class ChooseCacheAdapter:BaseAdapter() {

    var mDatas : MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean> = mutableListOf()
    var image = ""
    var courseId :String=""
    var stageId :String=""
    var isCheckAll = false
    /**
     * Chosen sections, at most one entry per section id, matched back to mDatas by that id.
     */
    var mDataChooseItem : MutableList<DownloadInfo> = mutableListOf()
    override fun getItemId(): Int {
        return R.layout.item_choose_cache
    }
    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val mBinding = holder.dataBinding as ItemChooseCacheBinding
         mBinding.bean = mDatas[position]
        // Select-all adds a row only when it is bound, so only rows bound since checkAll(true) are
        // in the selection.
        if (isCheckAll){
            mBinding.roundCheckBoxView.isChecked = true
            addChoose(position)
        }else{
            // With select-all off a bind drops the entry for this row's section, if there is one.
            mDataChooseItem.removeAll { it.data?.id == mDatas[position].id }
        }
        // A null or unlisted type leaves the icon background as it was.
        mDatas[position].courseSectionType?.let {
            when(it){
                "VIDEO"->{//视频
                    mBinding.textView128.setBackgroundResource(R.mipmap.video_tad)
                }
                "AUDIO"->{//音频
                    mBinding.textView128.setBackgroundResource(R.mipmap.audio)
                }
                "ARTICLE"->{//图文
                    mBinding.textView128.setBackgroundResource(R.mipmap.picture_and_text)
                }
            }
        }
        // A section whose first definition has no URL can't be chosen: the box is unchecked again,
        // which calls this listener with false and removes nothing.
        mBinding.roundCheckBoxView.setOnCheckedChangeListener { buttonView, isChecked ->

            if (!isChecked){
                mDataChooseItem.removeAll { it.data?.id == mDatas[position].id }
            }else if (mDatas[position].definition.isNullOrEmpty() || mDatas[position].definition[0].url.isNullOrEmpty()){
                ToastUtils.showShortToast(mContext,"该视频地址错误，无法缓存")
                buttonView.isChecked = false
            }else{
                addChoose(position)
            }
        }


    }

     fun addChoose(position: Int) {
        // Without write permission this only starts the permission request and adds nothing, so a
        // later call is needed once permission is granted.
        if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED) {//检测是否有写的权限
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            activity?.requestPermission(permissions, true)
            return
        }
        // A section id that is already chosen returns early, so repeated binds under select-all
        // add no duplicates.
        for (i in mDataChooseItem){
            if (i.data?.id == mDatas[position].id){
                return
            }
        }
        val mDataChooseItems =  DownloadInfo()
        mDataChooseItems.data = mDatas[position]
        mDataChooseItems.courseId = courseId
        mDataChooseItems.stageId = stageId
       // Article and audio entries get only the section bean, ids, type and banner.
       when (mDatas[position].courseSectionType) {
            "ARTICLE" -> {

            }
            "VIDEO" -> {
                // A video without a first URL is not added at all.
                if (mDatas[position].definition.isNullOrEmpty() || mDatas[position].definition[0].url.isNullOrEmpty()){
                    return
                }
                mDataChooseItems.definition = mDatas[position].definition
                mDataChooseItems.sectionName = mDatas[position].courseSectionName
                mDataChooseItems.url =  mDatas[position].definition[0].url
                // The extension is the text after the last dot of the first URL: section "Intro"
                // with ".../a.mp4" gets "Intro.mp4".
                mDataChooseItems.fileName = "${mDataChooseItems.data?.courseSectionName}.${mDatas[position].definition[0].url.split(".")[mDatas[position].definition[0].url.split(".").size-1]}"
            }
            "AUDIO" -> {

            }
        }
        mDataChooseItems.type = mDatas[position].courseSectionType
        // Inserts at the row's position, clamped to the list end: with two entries chosen, row 5
        // goes to index 2.
        mDataChooseItem.add(minOf(position, mDataChooseItem.size),mDataChooseItems)
        // Set after the add on the same object, so the stored entry carries the banner too.
        mDataChooseItems.banner = image
        println("jdoe  downinfo${Gson().toJson(mDataChooseItem)}")
    }


    /**
     * Rebinds every row so that onBindViewHolder adds or drops each bound section according to the
     * new flag.
     */
    fun checkAll(isCheckAll:Boolean){
        this.isCheckAll = isCheckAll
        notifyDataSetChanged()
    }
}
