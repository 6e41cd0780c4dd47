/*
 * Shows search-result courses as item_search_class_small rows on top of BaseFooterAdapter, which
 * provides mContext and refreshMoreListener. refreshList passes each incoming page through the
 * base class's refreshList. It then keeps only courses whose name, teacher name or teacher
 * hospital contains field, replaces mdatas and redraws. A tap sends a course-detail request and
 * opens CourseManagementActivity on code 200. isBuy checks purchase first and, when the course is
 * not bought, opens the same screen without the detail request. Every callback reads mdatas by
 * position when the server answers.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemSearchClassSmallBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.MToast
import java.util.ArrayList

class SearchClassRefreshAdapter : BaseFooterAdapter() {
    var mdatas: MutableList<CourseDataBean> = ArrayList()
    var type = 1
    var isFree=false
    /**
     * The search term used by refreshList. Matching is a case-sensitive substring test, and an
     * empty value matches every course.
     */
    var field = ""

    override fun itemCount(): Int {
        return mdatas.size
    }

    override fun getItemId(): Int {
        return R.layout.item_search_class_small
    }

    override fun onMyBindViewHolder(holder: BaseHolder, pos: Int) {
        val binding = holder.dataBinding as ItemSearchClassSmallBinding
        binding.tvDiscount.paint.flags = binding.tvDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.bean = mdatas[pos]
        // CASH strikes through primaryPrice above discountPrice, FREE hides the old price, and
        // INTEGRAL shows points. Any other sellingType keeps a recycled row's previous text and
        // visibility.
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
                binding.tvPrice.text = "${mdatas[pos].integralDeduction}" + "积分"
            }
        }
        binding.root.setOnClickListener {
            val id=mdatas[pos].id
            getDetail(id, pos)
        }
    }

    /**
     * A true isData goes through getDetail. A false isData opens CourseManagementActivity
     * directly, without the detail request. Errors are dropped.
     */
    fun isBuy(pos: Int){
        val id = mdatas[pos].id
        ApiManagerHelper.instance.checkCourseIsBuy(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData){
                    getDetail(id, pos)
                }else{
                    val intent = Intent(mContext, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", mdatas[pos].bannerImgUrl)
                    intent.putExtra("courseName", mdatas[pos].courseName)
                    intent.putExtra("courseId", mdatas[pos].id)
                    if ("FREE"==mdatas[pos].courseType){
                        intent.putExtra("buyState", "2")
                    }
                    // When mContext is null, nothing is started and no message is shown.
                    mContext?.startActivity(intent)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    fun getDetail(id:String,pos: Int){
        ApiManagerHelper.instance.getLookCourseDetailById(id, object :HttpListener<SpikeCourseResBean>{
            override fun success(ob: SpikeCourseResBean) {
                // Any other code shows ob.message in a toast, which throws if mContext is null.
                // Network errors are ignored.
                if (ob.code== 200){
                    val intent = Intent(mContext, CourseManagementActivity::class.java)
                    intent.putExtra("shareUrl", mdatas[pos].bannerImgUrl)
                    intent.putExtra("courseName", mdatas[pos].courseName)
                    intent.putExtra("courseId", mdatas[pos].id)
                    // buyState 2 depends on courseType, not on sellingType.
                    if ("FREE"==mdatas[pos].courseType){
                        intent.putExtra("buyState", "2")
                    }
                    mContext?.startActivity(intent)
                }else{
                    MToast.show(mContext!!,ob.message)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    private fun startOrContinueStudy(pos: Int, list: MutableList<SpikeCourseResBean.DataBean.StagesBean>) {
        val intent = Intent(mContext!!, IndividualCourseOperationsActivity::class.java)
        // 有本地学习进度则取其 stageId，否则取第一个阶段
        val all = SampleApplication.app.getMyProgressById(mdatas[pos].id)
        var stageId = ""
        stageId = if (TextUtils.isEmpty(all.stageId)) {
            // list must not be empty when no saved stageId exists, or list[0] throws.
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
        mContext?.startActivity(intent)
    }

    override fun refresh() {
        // With no refreshMoreListener set, a footer refresh request does nothing.
        refreshMoreListener?.refresh()
    }

    fun refreshList(b: Boolean, list: MutableList<CourseDataBean>) {
        // b, list and the current mdatas are handed to the base class, and its result is filtered
        // below. Every course needs a non-null courseName, teacherName and teacherHospital, or !!
        // throws partway through.
        val oldList = super.refreshList(b, list, mdatas)
        val data= mutableListOf<CourseDataBean>()
        // 只保留课程名、讲师名或讲师医院包含搜索词的课程
        for (i in oldList.indices){
            // The else-if chain adds each course at most once, even when several fields match. For
            // example, field "Lee" keeps a course taught by "Dr. Lee" but not one taught by "dr.
            // lee".
            if (oldList[i].courseName!!.contains(field)){
                data.add(oldList[i])
            }else if (oldList[i].teacherName!!.contains(field)){
                data.add(oldList[i])
            }else if (oldList[i].teacherHospital!!.contains(field)){
                data.add(oldList[i])
            }
        }
        // mdatas is replaced by the filtered list, so courses that fail the filter leave the
        // adapter's data, and notifyDataSetChanged redraws every row.
        mdatas=data
        notifyDataSetChanged()
    }
}
