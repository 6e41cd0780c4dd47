/*
 * Lists course comment replies in a footer-capable adapter and lets a logged-in user toggle a like
 * on each reply. A tap checks login and fast repeat taps, then sends the toggle request. On
 * success it asks the server for the current like state and moves the displayed count up or down
 * by one to match. New replies are put at the top, and paged loads go through the base class's
 * refreshList.
 */
package com.app.lingouu.function.main.find.adapter

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.EvaluateListBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ItemCourseCommentReplyBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.wx.goodview.GoodView

import java.util.ArrayList

class PopWindowCourseCommentReplyAdapter:BaseFooterAdapter() {
    var mdatas:MutableList<EvaluateListBean.DataBean.ContentBean> = ArrayList()
    override fun onMyBindViewHolder(hol: BaseHolder, i: Int) {
        val binding = hol.dataBinding as ItemCourseCommentReplyBinding
        binding.bean = mdatas[i]
        binding.qaAssis.setOnClickListener {
            if (!SampleApplication.app.loginStatus){
                activity?.goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()){
                return@setOnClickListener
            }

            // Reads the holder's current position instead of the bound index, since rows shift
            // after addReply; a value of -1 or one past the list end means the row is no longer
            // valid.
            val pos = hol.adapterPosition
            if (pos < 0 || pos >= mdatas.size) return@setOnClickListener
            val id = mdatas[pos].id
            changeUpVoteStatus(id,binding,pos)
        }
    }
    override fun getItemId(): Int {
        return R.layout.item_course_comment_reply
    }

    override fun itemCount(): Int {
        return mdatas.size
    }

    override fun refresh() {

    }

    /**
     * Puts a new reply at index 0 and tells the list that row was inserted, then asks it to rebind
     * that row.
     */
    fun addReply(it: EvaluateListBean.DataBean.ContentBean) {
        mdatas.add(0,it)
        notifyItemInserted(0)
        notifyItemChanged(0)
    }

    /**
     * Sends the upvote toggle for this reply, then asks for its new state rather than assuming the
     * direction; failures of either call are ignored and leave the count unchanged.
     */
    fun changeUpVoteStatus(id:String,databind:ItemCourseCommentReplyBinding,i:Int){
        val bean = IsItCollectionReqBean().apply {
            targetId = id
            reservationType = IsItCollectionReqBean.COLLECTIONTYPE.COURSE.toString()
        }
        ApiManagerHelper.instance.changeUpvote(bean,object : HttpListener<BaseResBean>{
            override fun success(ob: BaseResBean) {
                if (ob.code == 200){
                    ApiManagerHelper.instance.getUpvoteStatus(id,object :
                        HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            // isData true means the reply is now liked: show +1 and add one;
                            // otherwise show -1 and remove one, so 5 becomes 4.
                            if (ob.isData){
                                val goodView = GoodView(databind.root.context)
                                goodView.setText("+1")
                                goodView.show(databind.qaAssis)
                                mdatas[i].likeNumber += 1
                                databind.qaAssistNum.text = mdatas[i].likeNumber.toString()
                            }else{
                                val goodView = GoodView(databind.root.context)
                                goodView.setText("-1")
                                goodView.show(databind.qaAssis)
                                mdatas[i].likeNumber -= 1
                                databind.qaAssistNum.text = mdatas[i].likeNumber.toString()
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

    fun refreshList(isRefresh:Boolean, list: List<EvaluateListBean.DataBean.ContentBean>){
        this.mdatas = refreshList(isRefresh,list,mdatas)
    }


}
