/*
 * Binds question-answer comment rows from mDatas into item_show_q_and_a2 views and lets a
 * signed-in user toggle an upvote on each row. On bind, each row gets its bean, a click handler on
 * zan and an async status request that sets the qaAssis icon. A click sends changeUpvote; on code
 * 200 the status is fetched again and decides whether the shown count rises or falls by one.
 * addReply and refreshList change mDatas, whose size itemCount reports.
 */
package com.app.lingouu.function.main.find.adapter

import android.view.View
import android.widget.ImageView

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ItemShowQAndA2Binding
import com.app.lingouu.databindingbean.QuestionAnswerCommentItemBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.wx.goodview.GoodView

class FindShowQuestionAnswerCommentAdapter : BaseFooterAdapter() {

    /**
     * Backing list for every row; refreshList swaps the reference, so click handlers read
     * whichever list is current when tapped.
     */
    var mDatas: MutableList<QuestionAnswerCommentItemBean> = ArrayList()

    override fun getItemId(): Int {
        return R.layout.item_show_q_and_a2
    }

    public override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val databind: ItemShowQAndA2Binding = holder.dataBinding as ItemShowQAndA2Binding
        databind.bean = mDatas[i]
        val item: QuestionAnswerCommentItemBean = mDatas[i]
        databind.zan.setOnClickListener { view: View? ->
            if (!SampleApplication.getApp().loginStatus) {
                activity?.goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            // The position is looked up from the item bound to this row; the id must be non-null
            // or this throws.
            val pos: Int = mDatas.indexOf(item)
            val id: String = mDatas[pos].id!!
            changeUpVoteStatus(id, databind, pos)
        }
        val qa_assis: ImageView = databind.qaAssis
        // Every bind starts a status request, and a null id throws here; the icon is set only when
        // the response arrives.
        val id: String = mDatas[i].id!!
        checkIsUpvoteStatus(qa_assis, id)
    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    override fun refresh() {

    }

    fun checkIsUpvoteStatus(showView: View, id: String) {
        ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                // isData true means the current user has already upvoted this id.
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.assist)
                }
            }

            override fun error(e: Throwable) {}
        })
    }

    /**
     * 变更点赞状态
     */
    fun changeUpVoteStatus(id: String, databind: ItemShowQAndA2Binding, i: Int) {
        val req: IsItCollectionReqBean = IsItCollectionReqBean()
        req.targetId = id
        req.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.ANSWER.toString()
        ApiManagerHelper.getInstance().changeUpvote(req, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                // Only code 200 goes on; every error callback here is empty, so a failed call
                // leaves count and icon as they were.
                if (ob.code == 200) {
                    // The direction comes from this fresh status, not from the icon: likeNum 5
                    // becomes 6 with already_thumb_up when isData is true, or 4 with assist when
                    // false.
                    ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData) {
                                val goodview: GoodView = GoodView(databind.root.context)
                                goodview.setText("+1")
                                goodview.show(databind.qaAssis)
                                // Updates the bean and the text directly instead of rebinding,
                                // using the position found at click time.
                                mDatas[i].likeNum = mDatas[i].likeNum + 1
                                databind.qaAssistNum.setText(mDatas[i].likeNum.toString())
                                databind.qaAssis.setBackgroundResource(R.mipmap.already_thumb_up)
                            } else {
                                val goodview: GoodView = GoodView(databind.root.context)
                                goodview.setText("-1")
                                goodview.show(databind.qaAssis)
                                mDatas[i].likeNum = mDatas[i].likeNum - 1
                                databind.qaAssistNum.setText(mDatas[i].likeNum.toString())
                                databind.qaAssis.setBackgroundResource(R.mipmap.assist)
                            }
                        }
                        override fun error(e: Throwable) {}
                    })
                }
            }

            override fun error(e: Throwable) {}
        })
    }

    /**
     * 添加一条评论
     */
    fun addReply(bean: QuestionAnswerCommentItemBean) {
        // A new reply is placed at the top, position 0, ahead of the loaded comments.
        mDatas.add(0, bean)
        notifyItemInserted(0)
        notifyItemChanged(0)
    }

    /**
     * 刷新列表
     */
    fun refreshList(list: List<QuestionAnswerCommentItemBean>) {
        // mDatas is reassigned to whatever the base refreshList returns for the new list and the
        // current data.
        mDatas = refreshList(false, list, mDatas)
    }
}
