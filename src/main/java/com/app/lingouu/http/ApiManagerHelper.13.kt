package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BackgroundImgResponse
import com.app.lingouu.data.BaseCommentHandleBean
import com.app.lingouu.data.BaseReqBean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.BroadCastDetailBean
import com.app.lingouu.data.CreateCourseOrderRequest
import com.app.lingouu.data.DynamicDetailBean
import com.app.lingouu.data.DynamicSearchResultBean
import com.app.lingouu.data.EvaluateListBean
import com.app.lingouu.data.GetAnswerReqBean
import com.app.lingouu.data.PayOrderBean
import com.app.lingouu.data.QueryLiveListResBean
import com.app.lingouu.data.QueryLiveReqBean
import com.app.lingouu.data.QuestionAnswerListResBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.data.TeacherShotBean
import com.app.lingouu.data.UriBean
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Each method sends one BaseApi call with the current token, then hands the parsed body to the
 * listener. A 401 code inside the body goes to handle401() instead of the listener. A transport or
 * parse failure goes to errorHandle() and then to the listener's error callback.
 */
class ApiManagerHelper : ApiManager() {

    companion object {
        /**
         * Shared instance. The constructor is still public, so other instances can be created and
         * share the same companion state.
         */
        val instance: ApiManagerHelper = ApiManagerHelper()
        var is401: Boolean = false
        var size: Int = 0
    }

    override fun <T> addQuestionComment(
        bean: BaseCommentHandleBean,
        listener: HttpListener<T>?
    ) {
        // The token is read once, when the request is built. A token changed later does not affect
        // a request already in flight.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addQuestionComment(SampleApplication.app.token, bean))
            .subscribe(object : Observer<BaseResBean> {
                // The Disposable is not kept, so no caller gets a handle to cancel this request
                // once it has been sent.
                override fun onSubscribe(d: Disposable) {
                }

                // Results reach the listener in onNext, so completion needs no action.
                override fun onComplete() {
                }

                override fun onNext(t: BaseResBean) {
                    // A 401 here is a code in the response body, not the HTTP status. When it
                    // appears, the listener receives neither success nor error, so callers waiting
                    // on a callback get none.
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // Unchecked cast. Because of erasure it cannot fail here, so the caller's
                        // T must be BaseResBean or a supertype, or the failure shows up inside the
                        // listener.
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    // Shared error handling runs before the caller's error callback, so the caller
                    // sees whatever state errorHandle leaves behind.
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取问题回复列表
     */
    override fun <T> getQuestionAnswer(
        bean: GetAnswerReqBean,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getQuestionAnswer(SampleApplication.app.token, bean))
            .subscribe(object : Observer<QuestionAnswerListResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: QuestionAnswerListResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // As in every method here, the caller's T must match
                        // QuestionAnswerListResBean. A 401 body skips the listener.
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取动态
     */
    override fun <T> getDynamic(
        bean: BaseSearchReqBean,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getDynamic(SampleApplication.app.token, bean))
            .subscribe(object : Observer<DynamicSearchResultBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: DynamicSearchResultBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取动态详情
     */
    override fun <T> getDynamicDetail(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getDynamicDetailById(SampleApplication.app.token, id))
            .subscribe(object : Observer<DynamicDetailBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                // The response is printed after the listener has been called, including when the
                // code is 401.
                override fun onNext(t: DynamicDetailBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取秒杀课程支付订单
     */
    override fun <T> getSpikePayOrder(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getSpikePayOrder(SampleApplication.app.token, id))
            .subscribe(object : Observer<PayOrderBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                // A 401 body means no success callback, so a payment flow waiting on this order
                // gets no order and no error.
                override fun onNext(t: PayOrderBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    // The message is printed before the shared error handling runs. The listener
                    // is still notified after both.
                    println("kestrel " + e.message)
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取课程支付订单
     */
    fun <T> getPayOrder(
        request: CreateCourseOrderRequest,
        listener: HttpListener<T>?
    ) {
        // Not an override, so it is reachable only through an ApiManagerHelper reference, not
        // through ApiManager.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getPayOrder(SampleApplication.app.token, request))
            .subscribe(object : Observer<PayOrderBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: PayOrderBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取最新直播列表
     */
    override fun <T> getRecentLiveList(
        bean: QueryLiveReqBean,
        listener: HttpListener<T>?
    ) {
        // Recent and upcoming live lists take the same request bean and the same response type.
        // They differ only in the BaseApi call.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getRecentLiveList(SampleApplication.app.token, bean))
            .subscribe(object : Observer<QueryLiveListResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: QueryLiveListResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取预告直播列表
     */
    override fun <T> getFuturesLiveList(
        bean: QueryLiveReqBean,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getFuturesLiveList(SampleApplication.app.token, bean))
            .subscribe(object : Observer<QueryLiveListResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: QueryLiveListResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取直播地址
     */
    override fun <T> getLiveUrlById(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLiveUrlById(SampleApplication.app.token, id))
            .subscribe(object : Observer<UriBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                // On success, T must match UriBean.
                override fun onNext(t: UriBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     *
     *  我的背景图
     * */
    fun <T> myBackgroundImg(
        listener: HttpListener<T>?
    ) {
        // Not an override, so it is reachable only through an ApiManagerHelper reference. This
        // call sends only the token, with no request body.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).myBackgroundImg(SampleApplication.app.token))
            .subscribe(object : Observer<BackgroundImgResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BackgroundImgResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                // onComplete is declared last here, but the order of overrides has no effect on
                // when the callbacks run.
                override fun onComplete() {
                }

            })
    }

    /**
     * 获取直播详情
     */
    override fun <T> getLiveDetailById(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLiveDetailById(SampleApplication.app.token, id))
            .subscribe(object : Observer<BroadCastDetailBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: BroadCastDetailBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * Fetches the teacher through BaseApi.getTecher. The listener's T must match TeacherShotBean.
     */
    override fun <T> getTeacherDetail(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getTecher(SampleApplication.app.token, id))
            .subscribe(object : Observer<TeacherShotBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: TeacherShotBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取评价列表
     */
    override fun <T> getLookEvaluateListById(
        bean: BaseReqBean,
        listener: HttpListener<T>?
    ) {
        // The method name says "Look…ById", but the call sends a BaseReqBean, not an id.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getEvaluateList(SampleApplication.app.token, bean))
            .subscribe(object : Observer<EvaluateListBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: EvaluateListBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }

    /**
     * 获取秒杀课程详情
     */
    override fun <T> getLookSpikeCourseDetailById(
        id: String,
        listener: HttpListener<T>?
    ) {
        // On success, T must match SpikeCourseResBean. The response is printed after the listener
        // has been called, also on 401.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLookSpikeCourseDetailById(SampleApplication.app.token, id))
            .subscribe(object : Observer<SpikeCourseResBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: SpikeCourseResBean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        listener?.success(t as T)
                    }
                    println("kestrel " + Gson().toJson(t))
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)

                }
            })
    }
}
