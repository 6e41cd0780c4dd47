/*
 * Binds course evaluation rows, held in mdatas, to a RecyclerView item layout through the base
 * footer adapter. Each bind sets the binding's bean and shows the reply block only when the item
 * has a reply. It also sends assist clicks to the external listener, gates like clicks on login,
 * and asks the server for the current like state. A like click sends a toggle request and, on
 * success, reads the state again to choose the +1 or -1 animation, the count change and the icon.
 * getCourseCommentReply separately fetches one reply page for a comment and drives the same reply
 * block.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseReqBean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.EvaluateListBean
import com.app.lingouu.data.EvaluateListBean.DataBean.ContentBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ItemCourseManagementEvaluateBinding
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.wx.goodview.GoodView

class CourseManagementEvaluateAdapter : BaseFooterAdapter() {
    /**
     * Receives assist clicks; while it is null those clicks do nothing.
     */
    var coursemanagementevaluatelistener: CourseManageMentEvaluateListener? = null
    /**
     * Course id sent with getCourseCommentReply requests; it stays empty until a caller sets it.
     */
    var courseId: String = ""
    /**
     * Backing rows for counting and binding; refreshList replaces this reference with whatever the
     * base adapter returns.
     */
    var mdatas = mutableListOf<ContentBean>()
    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val itemCourseManagementEvaluateBinding =
            holder.dataBinding as ItemCourseManagementEvaluateBinding
        // Captured once per bind, so both click handlers use the id of the item bound at this
        // position.
        val commentId = mdatas[position].id
        itemCourseManagementEvaluateBinding.bean = mdatas[position]
        // Null and empty replies both hide the reply block.
        if (mdatas[position].reply.isNullOrEmpty()) {
            itemCourseManagementEvaluateBinding.cumeReturn.visibility = View.GONE
        } else {
            itemCourseManagementEvaluateBinding.cumeReturn.visibility = View.VISIBLE
        }
        itemCourseManagementEvaluateBinding.qaAssist.setOnClickListener {
            coursemanagementevaluatelistener?.onClick(commentId, mdatas[position])
        }
        itemCourseManagementEvaluateBinding.zan.setOnClickListener {
            // Liking needs a login; a guest is sent to the login screen instead, and no request is
            // made.
            if (SampleApplication.app.loginStatus) {
                changeUpVoteStatus(
                    commentId,
                    itemCourseManagementEvaluateBinding,
                    position
                )
            } else {
                activity?.jumpActivity(
                    LoginAccountActivity::class.java,
                    false
                )
            }
        }
        // The icon state is loaded from the server on every bind. The result arrives later and
        // sets the background of the view passed in if it still shows the same item.
        checkIsUpvoteStatus(
            itemCourseManagementEvaluateBinding.qaAssis,
            mdatas[position].id
        )
        // The label is the marker followed by the reply; with a null reply, Kotlin string
        // concatenation appends the word null.
        itemCourseManagementEvaluateBinding.tvReplySize.text =
            "回复：" + mdatas[position].reply
    }

    /**
     * The id is written into the view's tag before the request. When a recycled view is rebound it
     * gets a new tag, so a late response whose id no longer matches is dropped by the check below.
     */
    fun checkIsUpvoteStatus(showView: View, id: String) {
        showView.tag = id
        ApiManagerHelper.instance
            .getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                override fun success(ob: BaseRes3Bean) {
                    if (showView.tag != id) return
                    // A true isData selects the already_thumb_up icon; false restores the plain
                    // assist icon.
                    if (ob.isData) {
                        showView.setBackgroundResource(R.mipmap.already_thumb_up)
                    } else {
                        showView.setBackgroundResource(R.mipmap.assist)
                    }
                }

                // On failure the view keeps whatever icon it already has.
                override fun error(e: Throwable) {}
            })
    }

    fun changeUpVoteStatus(
        id: String,
        itemCourseManagementEvaluateBinding: ItemCourseManagementEvaluateBinding,
        position: Int
    ) {
        // The row bean is read now, so the later count change lands on this item's object.
        val bean = mdatas[position]
        val iscollectionreqbean = IsItCollectionReqBean()
        iscollectionreqbean.targetId = id
        // The request carries no wanted state; the resulting state is learned by reading it again
        // after the toggle succeeds.
        iscollectionreqbean.reservationType =
            IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString()
        ApiManagerHelper.instance.changeUpvote(
            iscollectionreqbean,
            object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    // Only code 200 leads to the follow-up read; any other code or a failure
                    // leaves the count and icon unchanged.
                    if (ob.code == 200) {
                        ApiManagerHelper.instance.getUpvoteStatus(
                            id,
                            object : HttpListener<BaseRes3Bean> {
                                override fun success(ob: BaseRes3Bean) {
                                    // The state after the toggle picks the direction: liked now
                                    // means +1, for example 4 becomes 5; not liked means -1, for
                                    // example 5 becomes 4.
                                    if (ob.isData) {
                                        val goodview = GoodView(itemCourseManagementEvaluateBinding.root.context)
                                        goodview.setText("+1")
                                        goodview.show(itemCourseManagementEvaluateBinding.qaAssis)
                                        bean.likeNumber += 1
                                        itemCourseManagementEvaluateBinding.qaAssistNum.setText(bean.likeNumber.toString())
                                    } else {
                                        val goodview = GoodView(itemCourseManagementEvaluateBinding.root.context)
                                        goodview.setText("-1")
                                        goodview.show(itemCourseManagementEvaluateBinding.qaAssis)
                                        bean.likeNumber -= 1
                                        itemCourseManagementEvaluateBinding.qaAssistNum.setText(bean.likeNumber.toString())
                                    }
                                    // The icon is set from the same re-read state, so it agrees
                                    // with the count just shown.
                                    if (ob.isData) {
                                        itemCourseManagementEvaluateBinding.qaAssis.setBackgroundResource(R.mipmap.already_thumb_up)
                                    } else {
                                        itemCourseManagementEvaluateBinding.qaAssis.setBackgroundResource(R.mipmap.assist)
                                    }
                                }

                                override fun error(e: Throwable) {}
                            })
                    }
                }

                override fun error(e: Throwable) {}
            })
    }

    //获取评论1条数据
    fun getCourseCommentReply(
        id: String,
        itemCourseManagementEvaluateBinding: ItemCourseManagementEvaluateBinding,
        position: Int
    ) {
        val basereqbean = BaseReqBean()
        basereqbean.courseId = this.courseId
        // Page 0 with size 1 asks for only the first entry whose parent is this comment, within
        // this.courseId.
        basereqbean.pageNum = 0
        basereqbean.pageSize = 1
        basereqbean.parentId = id
        ApiManagerHelper.instance.getLookEvaluateListById(
            basereqbean,
            object : HttpListener<EvaluateListBean> {
                override fun success(ob: EvaluateListBean) {
                    if (ob.code == 200) {
                        // An empty page hides the block. A null data or content goes to the else
                        // branch, where the null check skips the loop and leaves the visibility as
                        // it was.
                        if (ob.data?.content?.size == 0) {
                            //当没有回复
                            itemCourseManagementEvaluateBinding.cumeReturn.visibility =
                                View.GONE
                        } else {
                            val content = ob.data?.content
                            if (content != null) {
                                // Each item overwrites the visibility and text, so the last one
                                // decides; with page size 1 that is the single returned item.
                                for (item in content) {
                                    if (item.reply.isNullOrEmpty()) {
                                        //当没有回复
                                        itemCourseManagementEvaluateBinding.cumeReturn.visibility =
                                            View.GONE
                                    } else {
                                        itemCourseManagementEvaluateBinding.cumeReturn.visibility =
                                            View.VISIBLE
                                        //回复内容
                                        itemCourseManagementEvaluateBinding.tvReplySize.text =
                                            item.reply

                                    }
                                }
                            }
                        }
                    } else {
                        //当没有回复
                        itemCourseManagementEvaluateBinding.cumeReturn.visibility = View.GONE
                    }
                }

                // A failed request hides the reply block, as a non-200 code does.
                override fun error(e: Throwable) {
                    itemCourseManagementEvaluateBinding.cumeReturn.visibility = View.GONE
                }
            })
    }

    /**
     * Reports the number of data rows in mdatas to the base adapter.
     */
    override fun itemCount(): Int {
        return mdatas.size
    }

    fun refreshList(isRefresh: Boolean, list: MutableList<ContentBean>) {
        // The base call gets the current list and returns the list to keep, so mdatas is
        // reassigned from its result.
        mdatas = super.refreshList(isRefresh, list, mdatas)
    }

    override fun getItemId(): Int {
        // Layout the base adapter uses for rows; it must match the
        // ItemCourseManagementEvaluateBinding cast in bind, or that cast fails.
        return R.layout.item_course_management_evaluate
    }

    override fun refresh() {
        // Copied to a local so the null-safe call reads the listener only once.
        val refreshListener = refreshMoreListener
        refreshListener?.refresh()
    }

    /**
     * Implemented by the host to handle a row's assist area; it gets the comment id and the row's
     * bean.
     */
    interface CourseManageMentEvaluateListener {
        fun onClick(commentId: String, bean: ContentBean)
    }
}
