/*
 * Binds a list of CourseDataBean rows to the item_course_business layout, setting price and
 * discount text by selling type and showing or hiding a newest tag, then opens
 * CourseManagementActivity for a tapped course. A tap calls getDetail, which requests the course
 * detail by id and starts the activity only when the reply code is 200; any other reply shows a
 * toast. isBuy first asks the server whether the course is owned, going through getDetail if so
 * and straight to the activity if not. Callers fill mDatas, whose size is the row count, and set
 * isChildrenBean to control the newest tag.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemCourseBusinessBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.MToast

class NestClassAdapter : BaseAdapter() {


    /**
     * Rows shown by the list; getItemCount returns its size and every bind and tap indexes it by
     * position.
     */
    var mDatas: List<CourseDataBean> = ArrayList()
    /**
     * When true, the newest tag stays hidden even for rows whose isTagAvailable is true, as the
     * last step of onBindViewHolder applies.
     */
    var isChildrenBean = false
    var nest = false
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val dataBinding = holder.dataBinding
        // The cast smart-casts dataBinding for the rest of the method; a row bound to any other
        // binding class throws ClassCastException here.
        dataBinding as ItemCourseBusinessBinding
        // The strike-through is added to the paint's other flags, and cleared for the FREE label.
        dataBinding.tvDiscount.paint.flags = if (mDatas[position].sellingType == "FREE") dataBinding.tvDiscount.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv() else dataBinding.tvDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // A sellingType other than the three cases below leaves tvPrice visibility and both texts
        // as the recycled view last had them.
        dataBinding.bean = mDatas[position]


        when (mDatas[position].sellingType) {
            "FREE" -> {
                dataBinding.tvDiscount.text = "免费"
                dataBinding.tvPrice.visibility = View.GONE
            }
            "INTEGRAL" -> {
                dataBinding.tvPrice.visibility = View.VISIBLE
                dataBinding.tvPrice.text = "¥" + DecimalFormatUtil.format("0.##", mDatas[position].primaryPrice)
                // For INTEGRAL and CASH rows, tvDiscount carries the strike-through set above,
                // while FREE rows have it cleared.
                dataBinding.tvDiscount.text = mDatas[position].integralDeduction.toString() + "积分"
            }
            "CASH" -> {
                dataBinding.tvPrice.visibility = View.VISIBLE
                dataBinding.tvPrice.text = "¥" + DecimalFormatUtil.format("0.##", mDatas[position].primaryPrice)
                dataBinding.tvDiscount.text = "¥" + DecimalFormatUtil.format("0.##", mDatas[position].discountPrice)
            }
        }

        // This visibility is overwritten by the last line of the method, which also checks
        // isChildrenBean.
        if (mDatas[position].isTagAvailable)
            dataBinding.tvNewest.visibility = View.VISIBLE
        else
            dataBinding.tvNewest.visibility = View.GONE

        // The listener captures position at bind time and goes straight to getDetail, skipping the
        // ownership check in isBuy; mDatas must still hold that index when the row is tapped.
        dataBinding.root.setOnClickListener {
            getDetail(mDatas[position].id, position)
        }

        dataBinding.tvNewest.visibility = if (mDatas[position].isTagAvailable && !isChildrenBean) View.VISIBLE else View.GONE
    }

    /**
     * 所有权
     */
    fun isBuy(pos: Int) {

        val id = mDatas[pos].id
        // id!! throws if the row has no id; ob.isData picks the branch, true going through
        // getDetail and false opening the page at once without the detail request.
        ApiManagerHelper.getInstance().checkCourseIsBuy(id!!, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    //拥有所有权
                    getDetail(id, pos)
                } else {
                    //课程
                    val intent = Intent(activity!!, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", mDatas[pos].bannerImgUrl)
                    intent.putExtra("courseName", mDatas[pos].courseName)
                    intent.putExtra("courseId", mDatas[pos].id)
                    // In this branch buyState carries the course id, whereas getDetail puts the
                    // string "2" for free courses.
                    if (mDatas[pos].courseType == "FREE") {
                        intent.putExtra("buyState", mDatas[pos].id)
                    }
                    activity?.jumpActivity(intent, false)
                }
            }

            override fun error(e: Throwable) {
                activity?.let { MToast.show(it, e.message ?: e.toString()) }
            }
        })
    }

    /**
     * 拥有所有权，获取课程详情 跳转
     */
    fun getDetail(id: String, pos: Int) {
        val bean = mDatas[pos]
        // The id argument is what the server is asked for, while the intent uses bean.id, so the
        // two match only when callers pass mDatas[pos].id, as both callers here do.
        ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean> {
            override fun success(ob: SpikeCourseResBean) {
                // Only code 200 opens the page; any other code shows the server message, and
                // network errors show their message.
                if (ob.code == 200) {
                    // bean is the row taken from mDatas when the request was made.
                    val intent = Intent(activity!!, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", bean.bannerImgUrl)
                    intent.putExtra("courseName", bean.courseName)
                    intent.putExtra("courseId", bean.id)
                    if (bean.courseType == "FREE") {
                        intent.putExtra("buyState", "2")
                    }
                    activity?.jumpActivity(intent, false)
                } else
                    MToast.show(activity!!, ob.message)
            }

            override fun error(e: Throwable) {
                activity?.let { MToast.show(it, e.message ?: e.toString()) }
            }
        })
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Layout inflated for each row; its binding must be ItemCourseBusinessBinding to match the
     * cast in onBindViewHolder.
     */
    override fun getItemId(): Int {
        return R.layout.item_course_business;
    }
}
