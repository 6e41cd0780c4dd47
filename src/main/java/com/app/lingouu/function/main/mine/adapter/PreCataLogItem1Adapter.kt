/*
 * Lists the lessons of one chapter, shows each lesson's duration rounded up to whole minutes, and
 * opens PreCourseVideoActivity when a lesson is tapped. All its fields are filled by
 * PreCataLogAdapter.initView before the adapter is attached. A user who is not logged in is sent
 * to login instead of the video screen.
 */
package com.app.lingouu.function.main.mine.adapter

import android.annotation.SuppressLint
import android.content.Intent

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.databinding.PreItemCatalogItemBinding
import com.app.lingouu.function.main.mine.mine_activity.prefecture.PreCourseVideoActivity

class PreCataLogItem1Adapter : BaseAdapter() {
    /**
     * Holds the lessons of one chapter; the list is empty until the parent adapter sets it.
     */
    var ss = listOf<ChapterListResponse.DataBean.LessonsBean>()
    var shareUrl = ""
    var stageId=""
    var courseId=""
    var type = ""
    var image=""
    override fun getItemCount(): Int {
        return ss.size
    }

    override fun getItemId(): Int {
        return R.layout.pre_item_catalog_item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseHolder, pos: Int) {
        val binding = holder.dataBinding as PreItemCatalogItemBinding
        binding.apply {
            bean = ss[pos]
            tvFeeType.tag = ""
            // Rounds the duration up to whole minutes: 125 gives 125 / 60 + 1 = 3, and 120 gives
            // exactly 2.
            tvTime.text = "${if (ss[pos].duration.toInt() % 60 > 0) ss[pos].duration.toInt() / 60 + 1 else ss[pos].duration.toInt() / 60}分钟"
            root.setOnClickListener {
                // The login check runs on each tap, so the state at tap time decides whether the
                // video screen opens.
                if(!SampleApplication.app.loginStatus){
                    activity?.goLogin()
                    return@setOnClickListener
                }
                // Passes the course and chapter context, the lesson name and the tapped position
                // as choosePos, and marks the entry as coming from the course catalogue.
                val intents = Intent(activity, PreCourseVideoActivity::class.java)
                intents.putExtra("type",type)
                intents.putExtra("image",image)
                intents.putExtra("courseId",courseId)
                intents.putExtra("courseSectionName",ss[pos].name)
                intents.putExtra("shareUrl",shareUrl)
                intents.putExtra("stageId",stageId)
                intents.putExtra("choosePos",pos)
                intents.putExtra("enterIsCourse",true)
                activity?.jumpActivity(intents, false)
            }
        }
    }

}
