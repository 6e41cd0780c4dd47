/*
 * Lists course items for a footer-capable adapter. refreshList lets the base class merge or
 * replace mdatas, depending on isLoadMore. Each bind copies selected fields into a new
 * CourseDataBean for data binding, fills the price views according to sellingType, and sets a
 * click that opens CourseManagementActivity. refresh passes the footer's request on to
 * refreshMoreListener.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BigShotCourseResBean
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.databinding.ItemBigShotClassBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.util.DecimalFormatUtil

class BigShotClassRefreshAdapter:BaseFooterAdapter() {
    /**
     * Replaced by the list returned from the base refreshList, so other code must not keep a
     * reference to an old list.
     */
    var mdatas: MutableList<BigShotCourseResBean.DataBean.ContentBean> = ArrayList()
    override fun getItemId(): Int {
        return R.layout.item_big_shot_class
    }

    /**
     * Counts data rows only.
     */
    override fun itemCount(): Int {
        return mdatas.size
    }

    override fun refresh() {
        refreshMoreListener?.refresh()
    }

    override fun onMyBindViewHolder(viewHolder: BaseHolder, position: Int) {
      val binding = viewHolder.dataBinding as ItemBigShotClassBinding
        binding.tvDiscount.paint.flags = binding.tvDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // A new bean is built on every bind, and it carries only the nine fields copied below.
        val bean=CourseDataBean()
        bean.learningNum=mdatas[position].learningNum
        bean.teacherName=mdatas[position].teacherName
        bean.teacherHospital=mdatas[position].teacherHospital
        bean.id=mdatas[position].id
        bean.bannerImgUrl=mdatas[position].bannerImgUrl
        bean.courseType=mdatas[position].courseType
        bean.courseName=mdatas[position].courseName
        bean.viewsNumber=mdatas[position].viewsNumber
        bean.basePurchasesNumber=mdatas[position].basePurchasesNumber

        binding.bean=bean

        // The click reads mdatas[position] when it fires, using the position captured at bind
        // time.
        binding.root.setOnClickListener {
            var intent= Intent(activity!!,CourseManagementActivity::class.java)
            intent.putExtra("showType","1")
            // Only FREE courses get buyState "2". Other courses send no buyState extra, while
            // showType is always "1" and shareUrl carries bannerImgUrl.
            if (mdatas[position].courseType=="FREE"){
                intent.putExtra("buyState","2")
            }
            intent.putExtra("courseName",mdatas[position].courseName)
            intent.putExtra("courseId",mdatas[position].id)
            intent.putExtra("shareUrl",mdatas[position].bannerImgUrl)
            activity?.jumpActivity(intent,false)
        }
        // INTEGRAL shows the struck primary price with integralDeduction plus a points suffix.
        // CASH shows the struck primary price and the discount price. FREE hides the struck price.
        // Any other value leaves both views as the recycled holder had them.
        when(mdatas[position].sellingType){
            "INTEGRAL"-> {
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscount.text="¥"+DecimalFormatUtil.format("0.##",mdatas[position].primaryPrice)
                binding.tvPrice.text=mdatas[position].integralDeduction.toString()+"积分"
            }
            "CASH"->{
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscount.text="¥"+DecimalFormatUtil.format("0.##",mdatas[position].primaryPrice)
                binding.tvPrice.text="¥"+DecimalFormatUtil.format("0.##",mdatas[position].discountPrice)
            }
            "FREE"->{
                binding.tvPrice.text="免费"
                binding.tvDiscount.visibility = View.GONE
            }
        }

    }
    /**
     * With isLoadMore false, the base class can drop earlier pages. Callers pass each new page
     * here rather than assigning mdatas.
     */
    fun refreshList(isLoadMore: Boolean, datas: List<BigShotCourseResBean.DataBean.ContentBean>) {
        mdatas = super.refreshList(isLoadMore, datas, this.mdatas)
    }
}
