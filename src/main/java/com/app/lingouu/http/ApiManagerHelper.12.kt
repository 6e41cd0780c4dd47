package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddDynamicCommentReplyReqBean
import com.app.lingouu.data.AddNoteReqBean
import com.app.lingouu.data.AddNoteRequest
import com.app.lingouu.data.BaseCommentHandleBean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.CourseNoteWapPageResponse
import com.app.lingouu.data.DynamicCommentBean
import com.app.lingouu.data.DynamicCommentReqBean
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.data.PutQuestionToReqBean
import com.app.lingouu.data.QuestionAnswerCommentListResBean
import com.app.lingouu.data.QuestionCategoryBean
import com.app.lingouu.data.QuestionCommentReqBean
import com.app.lingouu.data.QuestionDetailBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.data.SuggestBean
import com.app.lingouu.http.RetrofitFactory.apply

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Each request builds its service through RetrofitFactory.getService and subscribes one Observer.
 * onNext splits a body code of 401 from a normal result, and onError handles transport or parse
 * failures.
 */
class ApiManagerHelper : ApiManager() {

    companion object {
        /**
         * Shared instance, so callers use ApiManagerHelper.instance rather than constructing their
         * own.
         */
        val instance = ApiManagerHelper()
        var is401 = false
        var size = 0
    }

    /**
     * Every request method follows this pattern. The listener gets at most one callback: success
     * with the body, error with the throwable, or nothing when the body carries code 401.
     */
    internal override fun <T> addNote(bean: AddNoteReqBean, listener: HttpListener<T>?) {
        // Only a masked marker is printed, so the real token never reaches stdout.
        println("devuser token = ***")
        // The token is read from SampleApplication.app at call time, so a token refreshed after a
        // 401 is used by the next request without rebuilding anything.
        RetrofitFactory.getService(BaseApi::class.java)
                .addNote(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                        Observer<BaseResBean> {
                    // The Disposable is not kept, so nothing in this class can cancel a request
                    // once it has been issued.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResBean) {
                        // A 401 here comes from the body's code field, not the HTTP status. It
                        // goes to handle401 and the listener is never told, so callers waiting for
                        // a result see no callback.
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        // errorHandle runs before the listener, so shared error handling happens
                        // even when the listener is null.
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * This is not an override, so it can only be reached through an ApiManagerHelper reference
     * such as instance, not through ApiManager.
     */
    fun <T> organizationAddNote(bean: AddNoteRequest, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
            .organizationAddNote(SampleApplication.app.token, bean)
            .apply()
            .subscribe(object :
                Observer<BaseResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else
                        listener?.success(t as T)
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

            })
    }


    /**
     * The service method is getPublicNote, singular. The response type is PublicNoteListBean, so T
     * must be that type.
     */
    internal override fun <T> getPublicNotes(bean: PublicNoteListReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getPublicNote(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                   Observer<PublicNoteListBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    // The cast to T is unchecked under erasure. If the caller's T differs from
                    // PublicNoteListBean, the ClassCastException is thrown where the listener uses
                    // the value, not here.
                    override fun onNext(t: PublicNoteListBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                      errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * This takes the same request type as getPublicNotes but returns CourseNoteWapPageResponse. T
     * must match that type.
     */
    fun <T> organizationStudySearch(bean: PublicNoteListReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
            .organizationStudySearch(SampleApplication.app.token, bean)
            .apply()
            .subscribe(object :
                Observer<CourseNoteWapPageResponse> {
                override fun onSubscribe(d: Disposable) {
                }


                override fun onNext(t: CourseNoteWapPageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else
                        listener?.success(t as T)
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * There is no request body. Only the token is sent.
     */
    internal override fun <T> getSuggests(listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getSuggests(SampleApplication.app.token)
                .apply()
                .subscribe(object :
                    Observer<SuggestBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: SuggestBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getDynamicComment(bean: DynamicCommentReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getDynamicComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<DynamicCommentBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: DynamicCommentBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> getQuestionList(bean: BaseSearchReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionList(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<QuestionListResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionListResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * The id is passed through unchanged. An empty or unknown id is left for the server to reject,
     * and that rejection reaches the listener as success with whatever code the body carries.
     */
    internal override fun <T> getQuestionDetail(id: String, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionDetail(SampleApplication.app.token, id)
                .apply()
                .subscribe(object :
                    Observer<QuestionDetailBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionDetailBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * There is no request body. The listener receives a QuestionCategoryBean.
     */
    internal override fun <T> getQuestionCategory(listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionCategory(SampleApplication.app.token)
                .apply()
                .subscribe(object :
                    Observer<QuestionCategoryBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionCategoryBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * Write calls like this one return only BaseResBean, so callers learn the outcome from its
     * code, not from a returned entity.
     */
    internal override fun <T> putQuestion(bean: PutQuestionToReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .putQuestion(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * This is a reply to an existing dynamic comment. addDynamicComment below posts a new one with
     * a BaseCommentHandleBean.
     */
    internal override fun <T> replyDynamicComment(bean: AddDynamicCommentReplyReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .replyDynamicComment(SampleApplication.app.token,  bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    internal override fun <T> addDynamicComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .addDynamicComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * This uses the same BaseCommentHandleBean as addDynamicComment but calls the question-comment
     * endpoint, so the endpoint is chosen by the method called.
     */
    internal override fun <T> replyQuestionComment(bean: BaseCommentHandleBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .replyQuestionComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<BaseResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * The service method is getQuestionAnswerComment. T must be QuestionAnswerCommentListResBean,
     * otherwise the unchecked cast fails in the listener.
     */
    internal override fun <T> getQuestionComment(bean: QuestionCommentReqBean, listener: HttpListener<T>?) {
        println("devuser token = ***")
        RetrofitFactory.getService(BaseApi::class.java)
                .getQuestionAnswerComment(SampleApplication.app.token, bean)
                .apply()
                .subscribe(object :
                    Observer<QuestionAnswerCommentListResBean> {
                    override fun onSubscribe(d: Disposable) {
                    }


                    override fun onNext(t: QuestionAnswerCommentListResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {
                    }

                })
    }

}
