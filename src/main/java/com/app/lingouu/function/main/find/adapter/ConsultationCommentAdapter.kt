/*
 * Shows comment items from mdatas as rows of the item_dynamic_comment layout and connects each row
 * to network calls. Binding a row sets its bean, installs click listeners, and starts two
 * requests: one fills the item's reply summary and one sets the like icon. Tapping the like area
 * first passes a fast-click check and a login check. It then toggles the like on the server and
 * reads the status back to show +1 or -1, update the stored likeNum and swap the icon. New
 * comments enter at the top through addComment, and fetched pages arrive through refreshList.
 */
package com.app.lingouu.function.main.find.adapter

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.DynamicCommentReplyBean
import com.app.lingouu.data.DynamicCommentReplyReqBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ItemDynamicCommentBinding
import com.app.lingouu.databindingbean.DynamicCommentItembean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.wx.goodview.GoodView

class ConsultationCommentAdapter : BaseFooterAdapter() {
    /**
     * Backing list read by index in every bind and click handler; refreshList swaps in a new list
     * object rather than mutating this one.
     */
    var mdatas = mutableListOf<DynamicCommentItembean>()
    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        val dataBinding = holder.dataBinding as ItemDynamicCommentBinding
        dataBinding.bean = mdatas[position]
        dataBinding.ll.setOnClickListener {
            onItemModelListener?.onClick(mdatas[position])
        }
        dataBinding.llQaAssis.setOnClickListener {
            if (AndroidClickCheckUtil.isFastClick()) return@setOnClickListener
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin()
                return@setOnClickListener
            }
            // The position is read at click time, not captured at bind, because addComment inserts
            // at index 0 and shifts every existing row down by one.
            val pos = holder.adapterPosition
            // adapterPosition can be -1 or stale once the row is detached, so such taps are
            // dropped instead of indexing out of range.
            if (pos < 0 || pos >= mdatas.size) return@setOnClickListener
            // A null id on the item throws here, as it does in the bind calls below.
            changeUpVoteStatus(mdatas[pos].id!!, dataBinding, pos)
        }
        // Reads adapterPosition on each tap so the listener receives the row's current index
        // rather than the one it had when bound.
        dataBinding.ll.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos < 0 || pos >= mdatas.size) return@setOnClickListener
            itemSelectedListener?.onClick(pos)
        }
        // Every bind, including rebinds of recycled rows, issues both requests again: one for the
        // reply summary and one for the like icon.
        getCommentReply(mdatas[position].id!!, mdatas[position])
        checkIsUpvoteStatus(dataBinding.qaAssis, mdatas[position].id!!)
    }

    override fun itemCount(): Int {
        return mdatas.size
    }

    interface OnItemModelListener {
        fun onClick(item: DynamicCommentItembean)
    }

    override fun getItemId(): Int {
        return R.layout.item_dynamic_comment
    }

    var onItemModelListener: OnItemModelListener? = null
    override fun refresh() {

    }

    /**
     * 查看当前用户是否已点赞
     */
    fun checkIsUpvoteStatus(showView: View, id: String) {
        ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                //ob.data为true的时候是点赞状态 否则是取消点赞装填
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.assist)
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }

    /**
     * 查看当前用户是否已收藏
     */
    fun checkIsCollection(showView: View, id: String) {
        ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                //ob.data为true的时候是点赞状态 否则是取消点赞装填
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_collection)
                } else {
                    showView.setBackgroundResource(R.mipmap.heart1)
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }

    fun addComment(bean: DynamicCommentItembean) {
        // Insert at the head; notifyItemInserted shifts the existing rows down, and
        // notifyItemChanged rebinds the new first row.
        mdatas.add(0,bean)
        notifyItemInserted(0)
        notifyItemChanged(0)
    }
    fun refreshList(list: MutableList<DynamicCommentItembean>, isRefresh: Boolean) {
        // The base class combines list with the current mdatas according to isRefresh, and its
        // return value becomes the new backing list.
        mdatas = super.refreshList(isRefresh, list, mdatas)
    }

    fun getCommentReply(id: String, item: DynamicCommentItembean) {
        val bean = DynamicCommentReplyReqBean()
        bean.commentId = id
        // Requests the first page with the maximum page size; only the first reply's nickname is
        // used afterwards.
        bean.pageNum = 0
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.instance.getDynamicCommentReply(
            bean,
            object : HttpListener<DynamicCommentReplyBean> {
                override fun success(ob: DynamicCommentReplyBean) {
                    // flag is true only when content exists and is empty, so a non-empty page
                    // proceeds to build the summary.
                    val flag = ob.data?.content?.size == 0
                    if (!flag) {
                        // With nickname "Amy" and commentNum 3, replyIntroduce becomes "Amy等
                        // 共3条回复>"; an item with commentNum 0 keeps its previous text.
                        if (item.commentNum != 0) {
                            item.replyIntroduce =
                                ob.data?.content?.get(0)?.nickname + "等 共" + item.commentNum + "条回复>"
                        }

                    }
                }

                override fun error(e: Throwable) {
                }
            })
    }

    /**
     * 用户点赞以及取消点赞方法
     */
    fun changeUpVoteStatus(id: String, databind: ItemDynamicCommentBinding, position: Int) {
        val bean = IsItCollectionReqBean()
        bean.targetId = id
        // The comment id is sent as the target with the DYNAMIC_COMMENT type.
        bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC_COMMENT.toString()
        ApiManagerHelper.instance.changeUpvote(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                // Only a code of 200 continues; any other code or a failure leaves the count and
                // icon unchanged.
                if (ob.code.toInt() == 200) {
                    // Reads the status back instead of assuming which way the toggle went, so the
                    // sign of the count change follows the server.
                    ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            //ob.data为true的时候是点赞状态 否则是取消点赞装填
                            if (ob.isData) {
                                val goodView = GoodView(databind.root.context)
                                goodView.setText("+1")
                                goodView.show(databind.qaAssis)
                                // For example, likeNum 4 with the status now liked becomes 5 and
                                // is written to qaAssistNum; the position is the one captured when
                                // the tap began.
                                mdatas[position].likeNum = mdatas[position].likeNum + 1
                                databind.qaAssistNum.setText(mdatas[position].likeNum.toString())
                            } else {
                                val goodView = GoodView(databind.root.context)
                                goodView.setText("-1")
                                goodView.show(databind.qaAssis)
                                mdatas[position].likeNum = mdatas[position].likeNum - 1
                                databind.qaAssistNum.setText(mdatas[position].likeNum.toString())
                            }
                            // The icon is set from the same flag that decided the +1 or -1
                            // animation.
                            if (ob.isData) {
                                databind.qaAssis.setBackgroundResource(R.mipmap.already_thumb_up)
                            } else {
                                databind.qaAssis.setBackgroundResource(R.mipmap.assist)
                            }
                        }

                        override fun error(e: Throwable) {
                        }
                    })
                }

            }

            override fun error(e: Throwable) {

            }
        })
    }
}
