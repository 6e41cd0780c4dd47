/*
 * Lists replies to a comment and handles liking them. Each bind sets the reply bean and fires a
 * status request that paints the like icon. A tap on the like button must pass a login check and a
 * fast-click guard. Then changeUpVoteStatus sends the change and re-reads the status to pick the
 * +1 or -1 animation, adjust likeNum and repaint. The user's new replies go to the top through
 * addReply, while pages go through refreshList.
 */
package com.app.lingouu.function.main.find.adapter

import android.view.View
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ItemDynamicCommentReplyBinding
import com.app.lingouu.databindingbean.DynamicCommentReplyItembean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.wx.goodview.GoodView

class ConsultaionCommentReplyAdapter : BaseFooterAdapter() {
    var mdatas:MutableList<DynamicCommentReplyItembean> = ArrayList()

    override fun onMyBindViewHolder(holder: BaseHolder, position: Int) {
        var databind = holder.dataBinding as ItemDynamicCommentReplyBinding;
        databind.bean = mdatas[position]

        databind.zan.setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin();
                return@setOnClickListener
            } else {
                if (AndroidClickCheckUtil.isFastClick()) {
                    return@setOnClickListener
                }

                val pos = holder.adapterPosition
                // Uses the live position at tap time and drops taps on a row that was removed or
                // is no longer bound, where adapterPosition is -1.
                if (pos < 0 || pos >= mdatas.size) return@setOnClickListener
                changeUpVoteStatus(mdatas[pos].id!!, databind, pos)
            }
        }
        // Runs on every bind, so each shown row costs one status request; a failed request leaves
        // the icon unchanged.
        checkIsUpvoteStatus(databind.qaAssis,mdatas[position].id!!)

    }

    /**
     * 获取点赞状态
     */
    fun checkIsUpvoteStatus(showView:View, id:String) {
        ApiManagerHelper.getInstance().getUpvoteStatus(id,object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                // A true isData shows the already-liked icon.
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

    override fun itemCount(): Int {
        return mdatas.size;
    }
    fun addReply(bean: DynamicCommentReplyItembean ) {
        // Inserts at the top so a newly posted reply shows first; the extra notifyItemChanged
        // rebinds row 0 as well.
        mdatas.add(0,bean)
        notifyItemInserted(0)
        notifyItemChanged(0)
    }

    override fun getItemId(): Int {
        return R.layout.item_dynamic_comment_reply;
    }

    override fun refresh() {

    }

    /**
     * 修改点赞状态
     */
    fun changeUpVoteStatus(id: String,databind: ItemDynamicCommentReplyBinding,position: Int) {
        // The change call's result only gates on code 200; the new like state comes from a second
        // getUpvoteStatus call.
        var bean = IsItCollectionReqBean()
        bean.targetId = id
        bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC_COMMENT.toString()
        ApiManagerHelper.getInstance().changeUpvote(bean,
            object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    if (ob.code == 200) {
                        ApiManagerHelper.getInstance()
                            .getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                                override fun success(ob: BaseRes3Bean) {
                                    // The fresh status sets the direction: liked shows "+1" and
                                    // adds one to likeNum, unliked shows "-1" and subtracts one,
                                    // so 5 becomes 6 or 4; a null likeNum stays null. position is
                                    // the index captured at the tap.
                                    if (ob.isData) {
                                        var goodView = GoodView(
                                            databind.root.context
                                        );
                                        goodView.setText("+1");
                                        goodView.show(databind.qaAssis);
                                        mdatas[position].likeNum =
                                            mdatas[position].likeNum?.plus(1)
                                        notifyDataSetChanged()
                                    } else {
                                        var goodView = GoodView(
                                            databind.root.context
                                        );
                                        goodView.setText("-1");
                                        goodView.show(databind.qaAssis);
                                        mdatas[position].likeNum =
                                            mdatas[position].likeNum?.minus(1)
                                        notifyDataSetChanged()
                                    }
                                    // Repaints the icon on the captured binding, with the same
                                    // mapping checkIsUpvoteStatus uses on bind.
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

                // Failures in either request are ignored, so the count and icon stay as they were.
                override fun error(e: Throwable) {

                }
            })

    }

    fun refreshList( list: List<DynamicCommentReplyItembean>) {
        // Passes false as the refresh flag to the base class and keeps the list it returns as
        // mdatas.
        this.mdatas = super.refreshList(false,list, mdatas)
    }
}
