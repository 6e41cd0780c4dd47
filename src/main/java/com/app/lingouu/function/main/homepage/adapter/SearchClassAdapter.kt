/*
 * Shows each CourseDataBean in mdatas as an item_video_show card, with a price line chosen by
 * selling type and an optional tvNewest tag. Tapping a card sends a course-detail request through
 * ApiManagerHelper. On code 200 the adapter opens CourseManagementActivity with the course's
 * image, name and id; on any other code it shows the server message. isBuy first asks whether the
 * course is bought and only then makes the same detail request. mdatas is used both for binding
 * and by these async callbacks, which look up the course by position when the response arrives.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemVideoShowBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.MToast
import java.util.ArrayList

class SearchClassAdapter : BaseAdapter() {
    var mdatas: MutableList<CourseDataBean> = ArrayList()
    /**
     * Java callers see this function as mdatas(), because a plain getMdatas would clash with the
     * property's own JVM getter; Kotlin callers still write getMdatas().
     */
    @JvmName("mdatas") fun getMdatas() = mdatas
    var type = 1
    var isHot=false
    /**
     * When true, tvNewest stays hidden even for courses whose isTagAvailable is set.
     */
    var isChildren=false

    override fun getItemCount(): Int {
        return mdatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_video_show
    }

    override fun onBindViewHolder(holder: BaseHolder, pos: Int) {
        val binding = holder.dataBinding as ItemVideoShowBinding
        // OR-ing keeps the paint's other flags, so binding a recycled holder again changes
        // nothing.
        binding.tvDiscount.paint.flags = binding.tvDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.bean = mdatas[pos]

        // A sellingType other than these three, including null, leaves tvPrice and tvDiscount as
        // they were last set on a recycled holder. If DecimalFormatUtil treats 0.## as a
        // DecimalFormat pattern, a price of 99.50 prints as ¥99.5 and 100.00 as ¥100.
        when (mdatas[pos].sellingType) {
            "CASH" -> {
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscount.text = "¥" +

                        DecimalFormatUtil.format("0.##", mdatas[pos].primaryPrice)
                binding.tvPrice.text = "¥" + DecimalFormatUtil.format("0.##", mdatas[pos].discountPrice)
            }
            "FREE" -> {
                binding.tvPrice.text = "免费"
                binding.tvDiscount.visibility = View.GONE
            }
            "INTEGRAL" -> {
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscount.text = "¥" +

                        DecimalFormatUtil.format("0.##", mdatas[pos].primaryPrice)
                // For example, an integralDeduction of 300 shows 300积分 next to the struck-through
                // cash price.
                binding.tvPrice.text = "${mdatas[pos].integralDeduction}" + "积分"
            }
        }
        if (mdatas[pos].isTagAvailable&& !isChildren){
            binding.tvNewest.visibility = View.VISIBLE
        }else{
            binding.tvNewest.visibility = View.GONE
        }
        binding.root.setOnClickListener {
            val id=mdatas[pos].id
            getDetail(id, pos)
        }

    }

    /**
     * Only a true isData goes on to getDetail; a false answer or a network error does nothing.
     */
    fun isBuy(pos: Int){
        val id = mdatas[pos].id
        ApiManagerHelper.instance.checkCourseIsBuy(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData){
                    getDetail(id, pos)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    /**
     * Any code other than 200 shows ob.message in a toast, and activity!! throws there if activity
     * is null. Network errors are ignored, and mdatas[pos] is read only when the response arrives.
     */
    fun getDetail(id:String,pos: Int){
        ApiManagerHelper.instance.getLookCourseDetailById(id, object :HttpListener<SpikeCourseResBean>{
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code== 200){
                    val intent = Intent(activity, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", mdatas[pos].bannerImgUrl)
                    intent.putExtra("courseName", mdatas[pos].courseName)
                    intent.putExtra("courseId", mdatas[pos].id)
                    // buyState 2 depends on courseType, not on sellingType.
                    if ("FREE"==mdatas[pos].courseType){
                        intent.putExtra("buyState", "2")
                    }
                    activity?.jumpActivity(intent,false)
                }else{
                    MToast.show(activity!!,ob.message)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    private fun startOrContinueStudy(pos: Int, list: MutableList<SpikeCourseResBean.DataBean.StagesBean>) {
        val intent = Intent(activity!!, IndividualCourseOperationsActivity::class.java)
        // 有本地学习进度则取其 stageId，否则取第一个阶段
        val all = SampleApplication.app.getMyProgressById(mdatas[pos].id)
        var stageId = ""
        stageId = if (TextUtils.isEmpty(all.stageId)) {
            // When no saved stageId exists, list must not be empty, or list[0] throws.
            list[0].id
        } else {
            all.stageId
        }
        intent.putExtra("stageId", stageId)
        intent.putExtra("type", "3")
        intent.putExtra("image", mdatas[pos].bannerImgUrl)
        intent.putExtra("courseId", mdatas[pos].id)
        intent.putExtra("shareUrl", mdatas[pos].bannerImgUrl)
        intent.putExtra("courseName", mdatas[pos].courseName)
        intent.putExtra("choosePos", -1)
        activity?.jumpActivity(intent,false)

    }
}
