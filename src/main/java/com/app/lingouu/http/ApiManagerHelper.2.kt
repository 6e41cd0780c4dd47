package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BalanceDetailsReqBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.CheckWhiteListRequest
import com.app.lingouu.data.IntegralDetailsListBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.data.ModifyPassWordReqBean
import com.app.lingouu.data.MyAnswerCommentBean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.PreCheckWhiteListRequest
import com.app.lingouu.data.RecommendCourseReqBean
import com.app.lingouu.data.SendSmsCodeRequest
import com.app.lingouu.data.SignUpRequest
import com.app.lingouu.data.StudyDurationBean
import com.app.lingouu.data.VlogAppDetailResponse
import io.reactivex.disposables.Disposable

/**
 * Every call in this class follows one pattern. It wraps a BaseApi request with
 * RetrofitFactory.apply and subscribes an anonymous Observer. A body code of 401 goes to
 * handle401, and any other body goes to the listener's success. A thrown error goes to errorHandle
 * and then to the listener's error.
 */
class ApiManagerHelper : ApiManager() {

    companion object {
        /** 单例对象 */
        val instance: ApiManagerHelper = ApiManagerHelper()

        var is401 = false
        var size = 1
    }


    /**
     * Both the request and the listener are optional in effect: with a null listener the request
     * is still sent, and only handle401 or errorHandle react to the outcome.
     */
    internal override fun <T> modifyPassword(bean: ModifyPassWordReqBean, listener: HttpListener<in T>?) {
        // The token is read from SampleApplication.app.token at the moment of each call, so a
        // token refreshed after this call will not be used by this request.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).modifyPassword(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                // The Disposable is not kept, so this request cannot be cancelled through this
                // class. The listener is invoked whenever the response arrives, even if the caller
                // is no longer active.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
                    // A 401 here is a code inside a successfully parsed body, not an HTTP failure.
                    // On 401 the listener receives neither success nor error, so a caller must not
                    // wait on a callback to clear its loading state.
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // This cast is unchecked because T is erased. The caller's T must be a
                        // supertype of BaseRes2Bean, or a ClassCastException appears later where
                        // the listener uses the value, not on this line.
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    // errorHandle always runs before the listener's error, so any shared handling
                    // it does is already done when the caller reacts.
                    errorHandle(e)
                    listener?.error(e)
                }

                // Results are delivered only in onNext. Completion carries nothing extra, so
                // nothing is sent to the listener here.
                override fun onComplete() {

                }

            })
    }


    internal override fun <T> studyDuration(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).studyDuration(SampleApplication.app.token))
            .subscribe(object : io.reactivex.Observer<StudyDurationBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: StudyDurationBean) {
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

                override fun onComplete() {

                }

            })
    }

    internal override fun <T> getRecommendList(bean: RecommendCourseReqBean, listener: HttpListener<in T>?) {
        // The page and filter fields travel in the request bean, and the response is parsed as
        // MyCollectionCourseBean. The caller's T must accept that type.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getRecommendList(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<MyCollectionCourseBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: MyCollectionCourseBean) {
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

                override fun onComplete() {

                }

            })
    }

    internal override fun <T> getKnowledgeCapsule(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getKnowledgeCapsule(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<KnowLedgeCapsuleBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: KnowLedgeCapsuleBean) {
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

                override fun onComplete() {

                }

            })
    }

    internal override fun <T> orderLive(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).orderLive(SampleApplication.app.token, id))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * Unlike the overrides above, this method is declared only in this class, so it is reachable
     * through ApiManagerHelper and not through the ApiManager type.
     */
    fun <T> endSignUp(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).endSignUp(SampleApplication.app.token, id))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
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

                override fun onComplete() {

                }

            })
    }

    fun <T> signUp(bean: SignUpRequest, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).signUp(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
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

                override fun onComplete() {

                }

            })
    }

    fun <T> sendSmsCode(phone: SendSmsCodeRequest, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).sendSmsCode(SampleApplication.app.token, phone))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }
                override fun onNext(t: BaseRes2Bean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * The whitelist calls are parsed as BaseRes3Bean, not BaseRes2Bean. A listener typed for
     * BaseRes2Bean will fail at its first use of the cast value.
     */
    fun <T> checkWhiteList(
        bean: CheckWhiteListRequest,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).checkWhiteList(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes3Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes3Bean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * This method shares its response type and 401 handling with checkWhiteList. Only the request
     * bean and the BaseApi method differ.
     */
    fun <T> preCheckWhiteList(
        bean: PreCheckWhiteListRequest,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).preCheckWhiteList(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<BaseRes3Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes3Bean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * Here the listener is HttpListener<T>, not HttpListener<in T>. The listener's type argument
     * must equal T exactly, so a listener of a supertype is not accepted without T being set to
     * that supertype.
     */
    internal override fun <T> getMyAnswerComment(bean: BasePageReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyAnswerComment(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<MyAnswerCommentBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: MyAnswerCommentBean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * The live id is passed as a plain string, and the result is parsed as BaseRes3Bean. An empty
     * id is sent as is, with no check on this side.
     */
    fun <T> checkLiveSource(liveId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .checkLiveSource(SampleApplication.app.token, liveId))
            .subscribe(object : io.reactivex.Observer<BaseRes3Bean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseRes3Bean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * The response is parsed as IntegralDetailsListBean, and T must be that type or a supertype of
     * it, because the listener type is invariant.
     */
    internal override fun <T> getMyIntegral(bean: BalanceDetailsReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyIntegral(SampleApplication.app.token, bean))
            .subscribe(object : io.reactivex.Observer<IntegralDetailsListBean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: IntegralDetailsListBean) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * The response is parsed as VlogAppDetailResponse. A 401 in its body suppresses the listener
     * the same way as in every other call here.
     */
    fun <T> videoDetail(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).videoDetail(SampleApplication.app.token, id))
            .subscribe(object : io.reactivex.Observer<VlogAppDetailResponse> {
                override fun onSubscribe(d: Disposable) {

                }
                override fun onNext(t: VlogAppDetailResponse) {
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

                override fun onComplete() {

                }

            })
    }

    /**
     * This request takes no body, only the token, and it returns BaseRes2Bean like aboutUs.
     */
    internal override fun <T> integralRule(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).integralRule(SampleApplication.app.token))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes2Bean) {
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

                override fun onComplete() {

                }

            })
    }

    internal override fun <T> aboutUs(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).aboutUs(SampleApplication.app.token))
            .subscribe(object : io.reactivex.Observer<BaseRes2Bean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onNext(t: BaseRes2Bean) {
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

                override fun onComplete() {

                }

            })
    }
}
