/*
 * Binds a list of CourseDataBean items into course rows, showing list and charged prices by
 * selling type and an optional badge. On tap it asks the server for the course detail before
 * opening the course management screen. The owner assigns mDatas and isChildren, and
 * onBindViewHolder reads both on every bind. The click handler passes the bound position to
 * getDetail, whose callback reads mDatas at that index again. Nothing here notifies the list after
 * mDatas or isChildren change, so new values show only on the next rebind.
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
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemFreeCourseBusinessBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.MToast

class FreeClassAdapter:BaseAdapter() {

    override fun getItemId(): Int {
        return R.layout.item_free_course_business
    }
    /**
     * When true, the tvNewest badge stays hidden even for tagged items; see the final visibility
     * rule at the end of onBindViewHolder.
     */
    var isChildren= false
    /**
     * Item count and every bound row come from this list, looked up by adapter position.
     */
    var mDatas: List<CourseDataBean> = ArrayList()

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val binding=holder.dataBinding as ItemFreeCourseBusinessBinding
        // The list price in tvPrice is drawn struck through, next to the price actually charged in
        // tvDiscount. Strike-through is added to the paint flags the view already has.
        binding.tvPrice.paint.flags=binding.tvPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.bean=mDatas[position]
        // Any other selling type, or a null one, matches no branch, so tvPrice visibility and both
        // texts keep what an earlier bind left on this recycled view.
        when (mDatas[position].sellingType){
            "CASH"->{
                binding.tvPrice.visibility=View.VISIBLE
                // Read as a DecimalFormat pattern, "0.##" keeps at most two decimals and drops
                // trailing zeros, e.g. 99.50 gives "¥99.5" and 100.00 gives "¥100".
                binding.tvPrice.text="¥"+ DecimalFormatUtil.format("0.##",mDatas[position].primaryPrice)
                binding.tvDiscount.text="¥"+ DecimalFormatUtil.format("0.##",mDatas[position].discountPrice)
            }
            "FREE"->{
                binding.tvDiscount.text="免费"
                // Free courses hide the list price entirely, so only the free label is shown.
                binding.tvPrice.visibility=View.GONE
            }
            "INTEGRAL"->{
                binding.tvPrice.visibility=View.VISIBLE
                binding.tvPrice.text="¥"+ DecimalFormatUtil.format("0.##",mDatas[position].primaryPrice)
                // Points courses still show the struck-through cash list price, with the points
                // deduction in place of a charged price.
                binding.tvDiscount.text=mDatas[position].integralDeduction.toString()+"积分"
            }
        }
        if (mDatas[position].isTagAvailable){
            binding.tvNewest.visibility=View.VISIBLE
        }else{
            binding.tvNewest.visibility=View.GONE
        }
        // The lambda keeps the position from bind time, not the holder's current position.
        binding.root.setOnClickListener {
            var id=mDatas[position].id
            getDetail(id,position)
        }
        // Overwrites the visibility set just above, so the badge shows only when the item is
        // tagged and isChildren is false.
        binding.tvNewest.visibility = if (mDatas[position].isTagAvailable&&!isChildren) View.VISIBLE else View.GONE


    }


    /**
     * The detail request only checks that the server returns code 200. The extras come from
     * mDatas[pos] as it is when the response arrives, not from the response body. Request errors
     * are shown as a toast.
     */
    fun getDetail(id:String,pos:Int){
        ApiManagerHelper.getInstance().getLookCourseDetailById(id,object :HttpListener<SpikeCourseResBean>{
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code==200){
                    val intent=Intent(activity!!, CourseManagementActivity::class.java)
                    intent.putExtra("buyState","2")
                    intent.putExtra("shareUrl",mDatas[pos].bannerImgUrl)
                    intent.putExtra("courseName",mDatas[pos].courseName)
                    intent.putExtra("courseId",mDatas[pos].id)
                    activity?.jumpActivity(intent,false)
                }else{
                    MToast.show(activity!!,ob.message)
                }
            }
            override fun error(e: Throwable) {
                // A null message turns into the text "null" through toString().
                activity?.let { MToast.show(it, e.message.toString()) }
            }

        })
    }

    private fun startOrContinueStudy(position: Int,list: MutableList<SpikeCourseResBean.DataBean.StagesBean>) {
        val intent=Intent(activity!!,IndividualCourseOperationsActivity::class.java)
        val bean= SampleApplication.getApp().getMyProgressById( mDatas[position].id)
        val stageId=if (TextUtils.isEmpty(bean.stageId)){
            list[0].id
        }else{
            bean.stageId
        }
        intent.putExtra("stageId",stageId)
        intent.putExtra("type", "2")
        intent.putExtra("image",mDatas[position].bannerImgUrl)
        intent.putExtra("courseId",mDatas[position].id)
        intent.putExtra("shareUrl",mDatas[position].bannerImgUrl)
        intent.putExtra("courseName",mDatas[position].courseName)
        intent.putExtra("choosePos",-1)
        activity?.jumpActivity(intent,false)
    }
}
