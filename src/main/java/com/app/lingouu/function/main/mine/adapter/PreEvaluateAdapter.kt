/*
 * Shows course evaluations in a footer-capable list built on BaseFooterAdapter, which calls
 * itemCount and onMyBindViewHolder for the data rows. Pages of comments come in through
 * refreshList, which hands the new data and the current list to the base class and stores the list
 * it returns. Each row binds its comment bean and shows the reply section only when a reply
 * exists.
 */
package com.app.lingouu.function.main.mine.adapter

import android.view.View

import com.app.lingouu.R
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.CourseCommentWapPageResponse
import com.app.lingouu.data.EvaluateListBean
import com.app.lingouu.databinding.ItemPreCourseEvaluateBinding

class PreEvaluateAdapter : BaseFooterAdapter() {
    /**
     * Replaced by the list that the base refreshList returns, not edited in place.
     */
    var mdatas = mutableListOf<CourseCommentWapPageResponse.DataBean.ContentBean>()

    var coursemanagementevaluatelistener: CourseManageMentEvaluateListener? = null

    var courseId = ""

    /**
     * Forwards to refreshMoreListener; when no listener is set, nothing happens.
     */
    override fun refresh() {
        refreshMoreListener?.refresh()
    }

    //item布局
    override fun getItemId(): Int {
        return R.layout.item_pre_course_evaluate
    }

    //数据条目数
    override fun itemCount(): Int {
        return mdatas.size
    }

    override fun onMyBindViewHolder(holder: BaseHolder, pos: Int) {
        //数据绑定
        val databinding = holder.dataBinding as ItemPreCourseEvaluateBinding
        databinding.apply {
            bean = mdatas.get(pos)
            // A null or empty reply hides the reply area, while the reply text is still set below.
            if (mdatas.get(pos).reply.isNullOrEmpty()) {
                cumeReturn.visibility = View.GONE
            } else {
                cumeReturn.visibility = View.VISIBLE
            }
            tvReplySize.text = "回复：${mdatas.get(pos).reply}"
        }
    }

    //刷新列表
    fun refreshList(
        isRefresh: Boolean,
        dataList: MutableList<CourseCommentWapPageResponse.DataBean.ContentBean>
    ) {
        // isRefresh is passed through to the base class, which decides how the new page combines
        // with the current items.
        mdatas = super.refreshList(isRefresh, dataList, mdatas)
    }

    /**
     * Its callback takes a course id and an EvaluateListBean item, not this adapter's ContentBean
     * type.
     */
    interface CourseManageMentEvaluateListener {
        fun onClick(courseId: String, itemBean: EvaluateListBean.DataBean.ContentBean)
    }
}
