/*
 * Loads a dynamic's detail and pages through its comments and a comment's replies, pushing each
 * result to the attached ConsultationDetailActivity. Comment and reply paging each keep a page
 * counter and an isLast flag. refresh and refreshReply stop at the last page, request the current
 * page and then advance the counter. A failed request puts the counter back so the same page is
 * requested again.
 */
package com.app.lingouu.function.main.find

import androidx.lifecycle.ViewModel

import com.app.lingouu.SampleApplication
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.DynamicCommentBean
import com.app.lingouu.data.DynamicCommentReplyBean
import com.app.lingouu.data.DynamicCommentReplyReqBean
import com.app.lingouu.data.DynamicCommentReqBean
import com.app.lingouu.data.DynamicDetailBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class ConsultationDetailViewModel : ViewModel() {
    var commnetTypeNum=0
    var commnetReplyTypeNum=0
    var isLast=false
    var replyisLast=false
    /**
     * Callbacks mostly reach the screen through safe calls, so results arriving with no activity
     * attached are dropped.
     */
    var activity:ConsultationDetailActivity?=null

    fun getData(id:String){
        ApiManagerHelper.getInstance().getDynamicDetail(id,object : HttpListener<DynamicDetailBean> {
            override fun success(ob: DynamicDetailBean) {
                // A non-200 code closes the screen and shows the server message; a network error
                // only closes it.
                if (ob.code==200){
                        activity?.updataInfor(ob)
                }else{
                    activity?.finish()
                    MToast.show(SampleApplication.getApp()!!,ob.message)

                }
            }

            override fun error(e: Throwable) {
                activity?.finish()
            }

        })
    }

    fun refresh(id: String){
        // Once the server reports the last page, the refresh indicator is closed without a
        // request.
        if (isLast){
            if (activity!=null){
                activity!!.closeRefresh()
            }
            return
        }
        // The request reads the counter before the increment, e.g. counter 0 requests page 0 and
        // leaves the counter at 1.
        getComment(id)
        commnetTypeNum++
    }

    fun getComment(id: String){
        val bean=DynamicCommentReqBean()
        bean.dynamicId=id
        bean.pageNum=commnetTypeNum
        bean.pageSize=PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getDynamicComment(bean,object : HttpListener<DynamicCommentBean> {
            override fun success(ob: DynamicCommentBean) {
                activity?.closeRefresh()
                if (ob.code==200){
                    // Taken from the server so the next refresh knows whether more pages exist.
                    isLast= ob.data?.isLast!!
                    // The second argument tells the activity whether this response is the first
                    // page.
                    activity?.updataCommentInfor(ob,bean.pageNum==0)
                }else{
                    MToast.show(activity!!,ob.message)
                }
            }

            override fun error(e: Throwable) {
                activity?.closeRefresh()
                // Rolls the counter back to the page that failed, e.g. from 1 back to 0, so the
                // next refresh retries it.
                commnetTypeNum=bean.pageNum
            }

        })
    }

    fun refreshReply(id: String){
        if (replyisLast){
            if (activity!=null){
                activity!!.closeReplyRefresh()
            }
            return
        }
        getCommentReply(id)
        commnetReplyTypeNum++
    }
    /**
     * Resets reply paging to page 0 with more pages expected, as needed before loading replies for
     * another comment.
     */
    fun initRefreshReply(){
        replyisLast=false
        commnetReplyTypeNum=0
    }
    fun getCommentReply(id: String){
        val bean=DynamicCommentReplyReqBean()
        bean.commentId=id
        bean.pageNum=commnetReplyTypeNum
        bean.pageSize=PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getDynamicCommentReply(bean,object : HttpListener<DynamicCommentReplyBean> {
            override fun success(ob: DynamicCommentReplyBean) {
                activity?.closeReplyRefresh()
                if (ob.code==200){
                    replyisLast= ob.data?.isLast!!
                    activity?.updataCommentReplyInfor(ob)
                }else{
                    MToast.show(activity!!,ob.message)
                }
            }

            override fun error(e: Throwable) {
                activity?.closeReplyRefresh()
                // Same rollback as for comments, so the failed reply page is requested again.
                commnetReplyTypeNum=bean.pageNum
            }

        })
    }

}
