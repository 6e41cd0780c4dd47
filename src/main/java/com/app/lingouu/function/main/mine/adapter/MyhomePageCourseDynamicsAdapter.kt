/*
 * Lists course-dynamics entries on top of BaseFooterAdapter, binding each ContentBean to a
 * data-binding row. Tapping a row opens CourseManagementActivity with that course's name, id and
 * banner image URL. Tapping the dot hands the entry's commentId and position to onDeleterListener.
 * delete(i) drops a row from mDatas and tells the RecyclerView about the removal.
 */
package com.app.lingouu.function.main.mine.adapter

import android.content.Intent
import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.MyCourseBeanDynamicBean
import com.app.lingouu.databinding.ItemMyHomePageCourseDynamicsBinding
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity

import java.util.ArrayList

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class MyhomePageCourseDynamicsAdapter : BaseFooterAdapter() {
    var mDatas: MutableList<MyCourseBeanDynamicBean.DataBean.ContentBean> = ArrayList()
    var onDeleterListener: OnDeleterListener? = null
    fun refreshData(list: List<MyCourseBeanDynamicBean.DataBean.ContentBean>) {
        // The list returned by refreshList becomes the new backing list, so mDatas may point to a
        // different object after each refresh.
        mDatas = super.refreshList(false, list, mDatas)
    }

    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val binding: ItemMyHomePageCourseDynamicsBinding = holder.dataBinding as ItemMyHomePageCourseDynamicsBinding
        binding.bean = mDatas[i]
        binding.root.setOnClickListener {
            // The tap reads the holder's current position instead of the bound i, because rows can
            // shift after binding. NO_POSITION (-1), or an index past the end (for example after a
            // delete), makes the tap do nothing.
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            val intent = Intent(activity, CourseManagementActivity::class.java)
            intent.putExtra("courseName", mDatas[pos].courseName)
            intent.putExtra("courseId", mDatas[pos].courseId)
            intent.putExtra("shareUrl", mDatas[pos].bannerImgUrl)
            // If no activity is attached, the tap opens nothing.
            activity?.jumpActivity(intent, false)

        }
        binding.dot.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mDatas.size) return@setOnClickListener
            // Passes the dot view along with the entry's commentId and current position. Removing
            // the row is left to whoever handles the callback.
            onDeleterListener?.deleteById(binding.dot, mDatas[pos].commentId, pos)
        }
    }

    override fun getItemId(): Int {
        return R.layout.item_my_home_page_course_dynamics
    }

    override fun itemCount(): Int {
        return mDatas.size
    }


    override fun refresh() {
    }

    interface OnDeleterListener {
        fun deleteById(view: View?, commentId: String?, position: Int?)
    }

    fun delete(i: Int) {
        // For example, with five items and i = 2, the list shrinks to four and
        // notifyItemRemoved(2) lets the later rows move up. i must be in range, or removeAt throws
        // IndexOutOfBoundsException.
        mDatas.removeAt(i)                 //这里我们先把数据移除集合，注意，Adapter暂时还没有收到通知，因此要继续下面的步骤
        notifyItemRemoved(i)  //通知Observable
        notifyItemChanged(i)

    }


}
