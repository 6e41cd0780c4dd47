/*
 * Binds carousel banners and routes each tap by banner type. Inner banners open an in-app screen
 * chosen by innerType, with href as the target id, and outer banners open href as a link. Course
 * banners go through getDetail, which requests the course and opens the course management screen
 * from the response. isBuy offers a second course path that checks the purchase first and, when
 * bought, opens study through startOrContinueStudy. context comes from onCreateViewHolder, so it
 * is set before any bind.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.MainWheelPlantingBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemLunboBinding
import com.app.lingouu.function.main.find.ConsultationDetailActivity
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.function.main.homepage.HomeVideoActivity
import com.app.lingouu.function.main.homepage.bigshot.activity.BigShotActivity
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast

class LunboAdapter : BaseAdapter() {
    /**
     * Set from the parent in onCreateViewHolder and read by the VLOG and MOGUL taps; as a lateinit
     * it throws if read before any holder was created.
     */
    lateinit var context: Context

    var mDatas: List<MainWheelPlantingBean> = ArrayList()

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_lunbo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        context = parent.context
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Wraps the position by the list size, e.g. position 5 with 3 banners gives banner 2;
        // since the item count equals the size, bound positions map to themselves.
        val data = mDatas[position % mDatas.size]
        // Each row is 95% of the window width, e.g. 1080 px gives 1026 px, with height following
        // content.
        holder.dataBinding.root.layoutParams = LinearLayout.LayoutParams((0.95 * AndroidUtil.getWindowWidth(activity)).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        val binding = holder.dataBinding as ItemLunboBinding
        binding.root.setOnClickListener {
            println("tester data.type  ${data.innerType}")
            // type and innerType are matched against the enum constants' toString() text; a value
            // matching none makes the tap do nothing.
            when (data.type) {
                MainWheelPlantingBean.HREFTYPE.INNER.toString() -> {
                    when (data.innerType) {
                        MainWheelPlantingBean.HREFINNERTYPE.COURSE.toString() -> {
                            // For course banners href is passed as the course id, and navigation
                            // waits for the detail request.
                            getDetail(data.href)
                        }

                        MainWheelPlantingBean.HREFINNERTYPE.QUESTION.toString() -> {
                            val intent = Intent(activity, FindShowQuestionAndAnswerActivity::class.java)
                            intent.putExtra("id", data.href)
                            activity?.jumpActivity(intent,false)
                        }

                        MainWheelPlantingBean.HREFINNERTYPE.DYNAMICS.toString() -> {
                            val intent = Intent(activity, ConsultationDetailActivity::class.java)
                            intent.putExtra("id", data.href)
                            intent.putExtra("shareUrl",data.imgUrl)
                            intent.putExtra("time",data.updateTime)
                            activity?.jumpActivity(intent,false)
                        }

                        MainWheelPlantingBean.HREFINNERTYPE.VLOG.toString() -> {
                            HomeVideoActivity.launch(context, data.href)

                        }

                        MainWheelPlantingBean.HREFINNERTYPE.MOGUL.toString() -> {
                            val intent=Intent(context,BigShotActivity::class.java)
                            // The extra key is "tearchId" as written, so the receiving screen must
                            // read that exact key.
                            intent.putExtra("tearchId",data.href)
                            intent.putExtra("type", "1")
                            activity?.jumpActivity(intent,false)
                        }
                    }
                }

                MainWheelPlantingBean.HREFTYPE.OUT.toString() -> {
                    val intent = Intent()
                    // Outer links hand href as a URI to any app that handles a VIEW intent, using
                    // startActivity rather than jumpActivity.
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(data.href)
                    activity?.startActivity(intent)
                }
            }
        }
        // Data binding gets the same banner that the click handler uses.
        if (mDatas.size!=0)binding.bean = mDatas[position % mDatas.size]
    }

    /**
     * Asks the server whether the course id is bought. If so, it opens study for data through
     * startOrContinueStudy; otherwise it opens the course management screen with data's share
     * image and name. Request errors are ignored.
     */
    fun isBuy(id: String, data: SpikeCourseResBean.DataBean) {
        ApiManagerHelper.getInstance().checkCourseIsBuy(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    startOrContinueStudy(data)
                } else {
                    val intent = Intent(activity!!, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", data.bannerImgUrl)
                    intent.putExtra("courseName", data.courseName)
                    intent.putExtra("courseId", id)
                    activity?.jumpActivity(intent, false)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    /**
     * Opens the course management screen from the response body's own image and name, adding
     * buyState "2" only when its courseType is "FREE". A non-200 code shows the server message,
     * and a request error shows its message, or the throwable's text when that is null.
     */
    fun getDetail(id: String) {
        ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean> {
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code == 200) {
                    val intent = Intent(activity!!, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", ob.data.bannerImgUrl)
                    intent.putExtra("courseName", ob.data.courseName)
                    intent.putExtra("courseId", id)
                    if (ob.data.courseType=="FREE"){
                        intent.putExtra("buyState","2")
                    }
                    activity?.jumpActivity(intent, false)
                } else {
                    MToast.show(activity!!, ob.message)
                }
            }

            override fun error(e: Throwable) {
                activity?.let { MToast.show(it, e.message ?: e.toString()) }
            }

        })
    }


    private fun startOrContinueStudy(bean: SpikeCourseResBean.DataBean) {
        val intent = Intent(activity!!, IndividualCourseOperationsActivity::class.java)
        val sectionBean = SampleApplication.getApp().getMyProgressById(bean.id)
        val list = bean.stages
        // Resumes at the stage saved in local progress; when none is saved it starts at the first
        // stage, so an empty stages list makes list[0] throw IndexOutOfBoundsException.
        val stageId = if (TextUtils.isEmpty(sectionBean.stageId)) {
            list[0].id
        } else {
            sectionBean.stageId
        }
        intent.putExtra("stageId", stageId)
        intent.putExtra("type", "3")
        intent.putExtra("image", bean.bannerImgUrl)
        intent.putExtra("courseId", bean.id)
        intent.putExtra("shareUrl", bean.bannerImgUrl)
        intent.putExtra("courseName", bean.courseName)
        intent.putExtra("choosePos", -1)
        activity?.jumpActivity(intent, false)
    }
}
