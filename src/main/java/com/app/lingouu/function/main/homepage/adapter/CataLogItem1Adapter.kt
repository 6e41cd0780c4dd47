/*
 * Lists the sections of one stage and opens a tapped section in
 * IndividualCourseOperationsActivity. Each row is marked unlocked or locked from its media type,
 * the course type value and its isFree flag. The lock state goes into tvFeeType's tag and the
 * visible label into its text. The click handler reads that label back, so the bind rules and the
 * click rule must change together. CataLogAdapter fills every field before attaching this adapter.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemCatalogItemBinding
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.util.MToast

class CataLogItem1Adapter : BaseAdapter() {
    /**
     * Sections of the stage; the bound position indexes this list both when binding and when
     * clicked.
     */
    var ss: MutableList<SpikeCourseResBean.DataBean.StagesBean.SectionListBean> = arrayListOf()
    var courseId: String = ""
    var shareUrl: String = ""
    var stageId: String = ""
    var image: String = ""
    var type: String = ""
    var courseStatus: String = ""
    var buyOk = false
    var isLearning = false
    override fun getItemCount(): Int {
        return ss.size
    }

    override fun onBindViewHolder(holder: BaseHolder, i: Int) {
        val binding: ItemCatalogItemBinding = holder.dataBinding as ItemCatalogItemBinding
        binding.bean = ss[i]
        // Cleared first because holders are reused, so a row only carries the tag its own branch
        // sets.
        binding.tvFeeType.tag = ""
        when (ss[i].courseSectionType) {
            "AUDIO" -> {
                // Audio is unlocked only when a file path exists and the type is "2" or "3" or the
                // section is free. For example, type "1" with isFree true and a path gives the
                // trial label and play icon, but without a path it stays locked.
                if (ss[i].filePath != null && (type == "3" || type == "2" || ss[i].isFree)) {
                    // For type "2" or "3" the label and icon are cleared; resource 0 removes the
                    // background.
                    if (type == "3" || type == "2") {
                        binding.tvFeeType.text = ""
                        binding.igFeeType.setBackgroundResource(0)
                    } else {
                        binding.tvFeeType.text = "可试看"
                        binding.igFeeType.setBackgroundResource(R.mipmap.ic_play_little)
                    }
                    binding.tvFeeType.tag = "unLock"
                } else {
                    binding.igFeeType.setBackgroundResource(R.mipmap.lock)
                    binding.tvFeeType.tag = "isLock"
                }
                binding.imageView96.setBackgroundResource(R.mipmap.audio)
            }
            "ARTICLE" -> {
                if (ss[i].filePath != null && (type == "3" || type == "2" || ss[i].isFree)) {
                    binding.tvFeeType.tag = "unLock"
                    if (type == "3" || type == "2") {
                        binding.tvFeeType.text = ""
                        binding.igFeeType.setBackgroundResource(0)
                    } else {
                        binding.tvFeeType.text = "可试看"
                        binding.igFeeType.setBackgroundResource(R.mipmap.ic_play_little)
                    }
                } else {
                    binding.tvFeeType.tag = "isLock"
                    binding.igFeeType.setBackgroundResource(R.mipmap.lock)
                }
                binding.imageView96.setBackgroundResource(R.mipmap.picture_and_text)
            }
            "VIDEO" -> {
                // Unlike audio and article rows, video rows are unlocked without checking
                // filePath.
                if (type == "3" || type == "2" || ss[i].isFree) {
                    binding.tvFeeType.tag = "unLock"
                    if (type == "3" || type == "2") {
                        binding.tvFeeType.text = ""
                        binding.igFeeType.setBackgroundResource(0)
                    } else {
                        binding.tvFeeType.text = "可试看"
                        binding.igFeeType.setBackgroundResource(R.mipmap.ic_play_little)
                    }
                } else {
                    binding.tvFeeType.tag = "isLock"
                    binding.igFeeType.setBackgroundResource(R.mipmap.lock)
                }
                binding.imageView96.setBackgroundResource(R.mipmap.ic_video_little)
            }
        }
        // Appends the minutes suffix to the hours value, e.g. 5 becomes "5分钟".
        binding.tvTime.text = ss[i].courseSectionHours.toString() + "分钟"
        binding.root.setOnClickListener {
            // A guest is sent to login and nothing else runs.
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin()
                return@setOnClickListener
            }
            ss[i].isFree
            // A row opens when the user is learning or its label shows the trial text. With type
            // "2" or "3" the label is empty, so only isLearning opens it. For example, type "2"
            // with isLearning false shows the toast instead.
            if (isLearning || binding.tvFeeType.text == "可试看") {
                val intent = Intent(activity, IndividualCourseOperationsActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("image", image)
                intent.putExtra("courseId", courseId)
                intent.putExtra("courseSectionName", ss[i].courseSectionName)
                intent.putExtra("shareUrl", shareUrl)
                intent.putExtra("stageId", stageId)
                // The tapped index is passed so the next screen can start at this section.
                intent.putExtra("choosePos", i)
                intent.putExtra("enterIsCourse", true)
                intent.putExtra("courseStatus", courseStatus)
                intent.putExtra("buyOk", buyOk)
                activity?.jumpActivity(intent, false)
            } else {
                MToast.show(activity!!, "加入学习后才能观看！")
            }
        }
    }

    /**
     * Layout inflated for every section row.
     */
    override fun getItemId(): Int {
        return R.layout.item_catalog_item
    }
}
