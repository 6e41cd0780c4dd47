/*
 * Backs the question detail screen: getData loads the question once, while refresh and
 * refreshReply page through its answers and through one answer's replies. Every result goes to the
 * activity set by setActivity. The two lists keep separate page counters and end flags, so loading
 * replies never moves the answer paging. Each loader claims a page number before its request,
 * marks its list finished from the server's isLast, and gives the page back when the request
 * fails. While no activity is set, results are dropped without any UI.
 */
package com.app.lingouu.function.main.find

import androidx.lifecycle.ViewModel
import com.app.lingouu.SampleApplication
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.GetAnswerReqBean
import com.app.lingouu.data.QuestionAnswerCommentListResBean
import com.app.lingouu.data.QuestionAnswerListResBean
import com.app.lingouu.data.QuestionCommentReqBean
import com.app.lingouu.data.QuestionDetailBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

/**
 * Question detail screen: the question, its answers page by page (refresh) and the replies to one
 * answer page by page (refreshReply). Pages start at 0; initRefresh/initRefreshReply start over.
 */
class FindShowQuestionAndAnswerViewModel : ViewModel() {
    /**
     * Receives every result; while null, answers and errors are dropped with no message.
     */
    private var activity: FindShowQuestionAndAnswerActivity? = null
    /**
     * Next answer page to request; refresh claims it and initRefresh resets it to 0.
     */
    private var answerPage = 0
    private var isLast = false
    private var replyPage = 0
    private var replyIsLast = false

    fun setActivity(activity: FindShowQuestionAndAnswerActivity) {
        this.activity = activity
    }

    /**
     * A non-200 code closes the screen and shows the message.
     */
    fun getData(questionId: String) {
        ApiManagerHelper.getInstance().getQuestionDetail(questionId, object : HttpListener<QuestionDetailBean> {
            override fun success(data: QuestionDetailBean) {
                if (data.code == 200) {
                    activity?.updataInfor(data)
                } else {
                    activity?.finish()
                    MToast.show(SampleApplication.app, data.message ?: "")
                }
            }

            // A transport failure also closes the screen, not just a non-200 code.
            override fun error(throwable: Throwable) {
                activity?.finish()
                MToast.show(SampleApplication.app, throwable.message ?: "")
            }
        })
    }

    fun initRefresh() {
        isLast = false
        answerPage = 0
    }

    /**
     * Loads the next page of answers to the question; after the last page it only ends the
     * loading indicator.
     */
    fun refresh(questionId: String) {
        if (isLast) {
            activity?.closeRefresh()
            return
        }
        val bean = GetAnswerReqBean()
        bean.questionId = questionId
        // Claims the page and moves the counter on before the request, so a second call while this
        // one is in flight asks for the following page: from 2, this call asks for page 2 and
        // leaves the counter at 3.
        val page = answerPage++
        bean.pageNum = page
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getQuestionAnswer(bean, object : HttpListener<QuestionAnswerListResBean> {
            override fun success(data: QuestionAnswerListResBean) {
                activity?.closeRefresh()
                if (data.code == 200) {
                    isLast = data.data.isLast
                    activity?.updataAnswerInfor(data)
                } else {
                    // Gives the page back only if no later call or initRefresh has moved the
                    // counter: page 2 was asked and the counter is still 3, so it returns to 2 and
                    // the next refresh retries page 2.
                    if (answerPage == page + 1) answerPage = page
                    activity?.let { MToast.show(it, data.message ?: "") }
                }
            }

            override fun error(throwable: Throwable) {
                if (answerPage == page + 1) answerPage = page
                activity?.closeRefresh()
            }
        })
    }

    fun initRefreshReply() {
        replyIsLast = false
        replyPage = 0
    }

    /**
     * Loads the next page of replies to the answer answerId.
     */
    fun refreshReply(answerId: String) {
        if (replyIsLast) {
            activity?.closeCommentRefresh()
            return
        }
        val bean = QuestionCommentReqBean()
        bean.answerId = answerId
        // Same claim-and-return scheme as the answers, on its own counter, so the two lists page
        // independently.
        val page = replyPage++
        bean.pageNum = page
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getQuestionComment(bean, object : HttpListener<QuestionAnswerCommentListResBean> {
            override fun success(data: QuestionAnswerCommentListResBean) {
                activity?.closeCommentRefresh()
                if (data.code == 200) {
                    replyIsLast = data.data.isLast
                    activity?.updataAnswerCommentInfor(data)
                } else {
                    if (replyPage == page + 1) replyPage = page
                    activity?.let { MToast.show(it, data.message ?: "") }
                }
            }

            override fun error(throwable: Throwable) {
                if (replyPage == page + 1) replyPage = page
                activity?.closeCommentRefresh()
            }
        })
    }
}
