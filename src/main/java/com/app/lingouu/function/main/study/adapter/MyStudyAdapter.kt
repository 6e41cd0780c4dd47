/*
 * Binds each learning-progress record in mDatas to a course row showing a bar, a percentage,
 * teacher details and the last study time. Tapping a row calls getDetail, which fetches the course
 * detail and opens IndividualCourseOperationsActivity at the saved or first stage, and then
 * notifies itemOnclickViewListener. refreshList passes the current and new lists to the base
 * adapter and keeps the list it returns.
 */
package com.app.lingouu.function.main.study.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.LearningProgressBean.DataBean.ContentBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemStudySpeedOfProgressBinding
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.UtilsBigDecimal

class MyStudyAdapter : BaseFooterAdapter() {

    /**
     * Backs both itemCount and binding; refreshList replaces it with the list the base class
     * returns.
     */
    var mDatas: MutableList<ContentBean> = ArrayList()

    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val binding: ItemStudySpeedOfProgressBinding =
            holder.dataBinding as ItemStudySpeedOfProgressBinding
        binding.bean = mDatas[i]
        // Only an exact 0.0 progress hides the last-study line; any nonzero value shows it.
        if (mDatas[i].progress == 0.0) {
            binding.tvStudyTime.visibility = View.GONE
        } else {
            binding.tvStudyTime.visibility = View.VISIBLE
        }
        val bean = mDatas[i]

        // Progress is a fraction that is scaled to a percentage and truncated, and anything
        // reaching 99 fills the bar, so 0.5 gives 50 while 0.995 gives 99 and then 100.
        binding.progressBar.progress =
            if ((mDatas[i].progress * 100).toInt() < 99) (mDatas[i].progress * 100).toInt() else 100
        binding.textView173.text =
            "已学" + UtilsBigDecimal.numSizeDouble(mDatas[i].progress * 100, 2) + "%"

        // The tap opens the course through getDetail and then reports imageView87, not the row, to
        // the listener.
        binding.root.setOnClickListener { view: View? ->
            val id = bean.id
            getDetail(id, i)
            val listener = itemOnclickViewListener
            listener?.onClick(binding.imageView87)
        }
        binding.studyCourseInfo.text = mDatas[i].teacherName + " | " + mDatas[i].teacherHospital
        binding.tvStudyTime.text = "上次学习：" + mDatas[i].lastLearningTime
    }

    fun getDetail(id: String, pos: Int) {
        val item = mDatas[pos]
        ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean> {
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code == 200) {
                    val intent = Intent(activity, IndividualCourseOperationsActivity::class.java)
                    // The tapped item is taken when the request starts, so later list changes
                    // do not affect which course opens.
                    val myProgressById = SampleApplication.app.getMyProgressById(item.id)
                    // A non-empty stageId stored for this course in the application's progress
                    // wins; otherwise the course opens at the first stage in the detail response.
                    val stageId: String =
                        if (TextUtils.isEmpty(myProgressById.stageId)) ob.data.stages[0].id else myProgressById.stageId
                    intent.putExtra("stageId", stageId)
                    intent.putExtra("type", "3")
                    intent.putExtra("image", item.bannerImgUrl)
                    intent.putExtra("courseId", item.id)
                    intent.putExtra("shareUrl", item.bannerImgUrl)
                    intent.putExtra("choosePos", -1)
                    activity?.jumpActivity(intent, false)
                } else {
                    MToast.show(activity!!, ob.message)
                }
            }

            // Failures are ignored, so a failed tap opens nothing and shows no message.
            override fun error(e: Throwable) {}
        })
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    fun refreshList(list: List<ContentBean>) {
        mDatas = super.refreshList(false, list,mDatas)
    }

    override fun getItemId(): Int {
        return R.layout.item_study_speed_of_progress
    }

    override fun refresh() {}
}
