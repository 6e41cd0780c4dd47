/*
 * Binds course search results from mdatas into small rows whose price area follows each course's
 * sellingType. Tapping a row asks ApiManagerHelper for that course's detail by id. A 200 reply
 * opens CourseManagementActivity with the row's banner URL, name and id as extras, and any other
 * reply only shows a toast. The reply acts only as a gate, because every extra is read from
 * mdatas.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.CourseDataBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemSearchClassSmallBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.DecimalFormatUtil
import com.app.lingouu.util.MToast

class SearchClassRefreshNewAdapter() :BaseAdapter(){

	/**
	 * Backing list for the rows. getItemCount reports its size, and every bind and click indexes
	 * it by position, so callers must notify the adapter after changing it.
	 */
	var mdatas: MutableList<CourseDataBean> = ArrayList()

	override fun getItemId(): Int {
		return R.layout.item_search_class_small
	}

	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		val binding:ItemSearchClassSmallBinding = holder.dataBinding as ItemSearchClassSmallBinding
		// Strike-through is added to the existing Paint flags, keeping the others.
		binding.tvDiscount.paint.flags = binding.tvDiscount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //绘制带删除线的文字
		binding.bean = mdatas.get(position)

		// CASH and INTEGRAL set tvDiscount back to VISIBLE because a recycled row may have been
		// hidden by FREE. A sellingType outside these three leaves both price views as they were.
		when (mdatas.get(position).sellingType) {
			"CASH" -> {
				binding.tvDiscount.visibility = View.VISIBLE
				binding.tvDiscount.text = "¥" + DecimalFormatUtil.format("0.##", mdatas.get(position).primaryPrice)
				binding.tvPrice.text = "¥" + DecimalFormatUtil.format("0.##", mdatas.get(position).discountPrice)
			}
			"INTEGRAL" -> {
				binding.tvDiscount.visibility = View.VISIBLE
				binding.tvDiscount.text = "¥" + DecimalFormatUtil.format("0.##", mdatas.get(position).primaryPrice)
				binding.tvPrice.text = mdatas.get(position).integralDeduction.toString() + "积分"
			}
			"FREE" -> {
				binding.tvPrice.text = "免费"
				binding.tvDiscount.visibility = View.GONE
			}
		}
		binding.root.setOnClickListener {

			// The position is fixed when the row is bound, and id!! throws if the course has no
			// id.
			getDetail(mdatas.get(position).id!!,position)

		}
	}

	fun getDetail(id:String,pos:Int){
		ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean> {
			override fun success(ob: SpikeCourseResBean) {
				// Only code 200 opens the course; any other code shows the server message. A
				// failed request shows an error message.
				if (ob.code == 200) {
					val intent = Intent(mContext, CourseManagementActivity::class.java)
					// Extras come from mdatas at pos as the list stands when the reply arrives,
					// not from the response body.
					intent.putExtra("shareUrl", mdatas.get(pos).bannerImgUrl)
					intent.putExtra("courseName", mdatas.get(pos).courseName)
					intent.putExtra("courseId", mdatas.get(pos).id)
					// buyState depends on courseType, not on the sellingType used for the price
					// display.
					if (mdatas.get(pos).courseType == "FREE") {
						intent.putExtra("buyState", "2")
					}
					mContext?.startActivity(intent)
				} else {
					MToast.show(mContext!!, ob.message)
				}

			}

			override fun error(e: Throwable) {
				mContext?.let { MToast.show(it, e.message ?: "请求失败") }
			}

		})
	}
	override fun getItemCount(): Int {
		return mdatas.size
	}
}
