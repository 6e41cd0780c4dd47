package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddCommentRequest
import com.app.lingouu.data.AddCourseCommentReplyReqBean
import com.app.lingouu.data.AddCourseCommentRequest
import com.app.lingouu.data.AddOrganizationNoticeRequest
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.CourseCommentWapPageResponse
import com.app.lingouu.data.DynamicCommentReplyBean
import com.app.lingouu.data.DynamicCommentReplyReqBean
import com.app.lingouu.data.GetPlayInfoResponse
import com.app.lingouu.data.QueryCourseCommentWapPageRequest
import com.app.lingouu.data.ReportVlogRequest
import com.app.lingouu.data.SetOrganizationNoticeRequest
import com.app.lingouu.data.VerifyOrganizationMemberEnterRequest

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody

/**
 * Singleton wrapper over BaseApi. The constructor is private, so callers go through instance.
 * Every method follows one pattern: read the current token, send the request, treat a body code of
 * 401 as an expired session, and pass anything else on as success.
 */
class ApiManagerHelper private constructor() : ApiManager() {

    /**
     * Part is sent as a multipart body next to organizationId. A null listener still sends the
     * upload but drops the result.
     */
    fun <T> noticeUpload(organizationId: String, Part: MultipartBody.Part, listener: HttpListener<T>?) {
        // The token is read when the call is made, so a token changed later does not affect
        // requests already sent.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .noticeUpload(SampleApplication.app.token, organizationId, Part))
            .subscribe(object : Observer<BaseRes2Bean> {
                // errorHandle runs before the listener, so the shared handling happens even when
                // listener is null. The listener then sees the same Throwable.
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                // The Disposable is not kept, so a request cannot be cancelled through this class
                // and callbacks may arrive after the caller has gone.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    // 401 here is the code field of the parsed body, not the HTTP status. On 401
                    // the listener gets neither success nor error, so a caller waiting on it gets
                    // no callback in that case.
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        // The cast is unchecked because T is erased. A T that does not match
                        // BaseRes2Bean only fails, with ClassCastException, where the listener
                        // uses the value. Any code other than 401 counts as success here, so the
                        // listener has to check code itself.
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> addNotice(request: AddOrganizationNoticeRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addNotice(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> memberVerify(request: VerifyOrganizationMemberEnterRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).memberVerify(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> setNotice(request: SetOrganizationNoticeRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).setNotice(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> noticeRead(receiptId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).noticeRead(SampleApplication.app.token, receiptId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Overrides ApiManager, so the signature must stay in step with the parent declaration.
     */
    override fun <T> getDynamicCommentReply(bean: DynamicCommentReplyReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getDynamicCommentReply(SampleApplication.app.token, bean))
            .subscribe(object : Observer<DynamicCommentReplyBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: DynamicCommentReplyBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * HttpListener<in T> matches the parent signature and accepts a listener for a supertype of T.
     * The result is still passed as BaseRes3Bean cast to T.
     */
    override fun <T> checkCourseIsBuy(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).checkCourseIsBuy(SampleApplication.app.token, id))
            .subscribe(object : Observer<BaseRes3Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseRes3Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * Same 401 and cast rules as above, with BaseResBean as the response type.
     */
    override fun <T> addCourseCommentReply(beanAdd: AddCourseCommentReplyReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addCourseCommentReply(SampleApplication.app.token, beanAdd))
            .subscribe(object : Observer<BaseResBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseResBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> addCourseCommentAdd(beanAdd: AddCourseCommentRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).addCourseCommentAdd(SampleApplication.app.token, beanAdd))
            .subscribe(object : Observer<BaseResBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseResBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> organizationCourseCommentAdd(
        request: AddCommentRequest,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationCourseCommentAdd(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseResBean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseResBean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * The listener receives the whole CourseCommentWapPageResponse, so its T must be that type.
     */
    fun <T> organizationCourseCommentSearch(
        request: QueryCourseCommentWapPageRequest,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationCourseCommentSearch(SampleApplication.app.token, request))
            .subscribe(object : Observer<CourseCommentWapPageResponse> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: CourseCommentWapPageResponse) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    /**
     * The listener receives GetPlayInfoResponse, so its T must be that type or a supertype the
     * caller is prepared to handle.
     */
    fun <T> getVideoPlayInfo(
        id: String,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .getVideoPlayInfo(SampleApplication.app.token, id))
            .subscribe(object : Observer<GetPlayInfoResponse> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: GetPlayInfoResponse) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }


    /**
     * Passes the raw BaseRes3Bean on, so the listener must read code itself to tell a real answer
     * from a server-side failure.
     */
    fun <T> checkSubscribe(
        userId: String, listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .checkSubscribe(SampleApplication.app.token, userId))
            .subscribe(object : Observer<BaseRes3Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseRes3Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    fun <T> vlogReport(bean: ReportVlogRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).vlogReport(SampleApplication.app.token, bean))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    listener?.error(e)
                }

                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(bean: BaseRes2Bean) {
                    if (bean.code == 401) {
                        handle401()
                    } else {
                        listener?.success(bean as T)
                    }
                }

            })
    }

    companion object {

        /**
         * Created eagerly when the companion is first loaded, so every caller shares one helper.
         */
        val instance: ApiManagerHelper = ApiManagerHelper()
        var size:Int = 0

        //http 401 未授权
        var is401 = false
    }
}
