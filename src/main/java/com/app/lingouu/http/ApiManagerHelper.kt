package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AdvertisingPageBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseRes4Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.DataDictBean
import com.app.lingouu.data.DataDictReqBean
import com.app.lingouu.data.EditCourseCommentBean
import com.app.lingouu.data.InviteListBean
import com.app.lingouu.data.ModifySettingReqBean
import com.app.lingouu.data.MyOrganizationAppListResponse
import com.app.lingouu.data.NavigationPagesBean
import com.app.lingouu.data.PushStudyDurationReqBean
import com.app.lingouu.data.SettingResBean
import com.app.lingouu.data.SubClassGetPlayBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Wraps the remote API calls and hands each response or error to a listener,
// with a shared 401 and error path.
class ApiManagerHelper : ApiManager() {

    /**
     * Holder object for the shared instance that the companion exposes.
     */
    private object O {
        internal var retrofitManager = ApiManagerHelper()
    }

    companion object {
        /**
         * Every caller should go through instance. Constructing ApiManagerHelper directly gives a
         * separate object that shares only the companion fields.
         */
        val instance: ApiManagerHelper = O.retrofitManager

        var size = 0
        var is401 = false
    }

    /**
     * Every call below follows the same shape. It sends the app token where the endpoint takes
     * one, delivers the response body to listener.success, and sends transport or parse failures
     * through errorHandle and then listener.error. A null listener still sends the request, and
     * the 401 and error handling still run.
     */
    override fun <T> checkIsRegister(number: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .checkIsNotRegister(SampleApplication.app.token, number)
        ).subscribe(object : Observer<BaseRes3Bean> {

            // The Disposable is not kept, so nothing here can cancel the request. The listener may
            // therefore be called after the screen that started it is gone.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes3Bean) {
                // Only an exact code of 401 is intercepted. Any other code, including failure
                // codes from the server, still reaches success, so listeners must check code
                // themselves.
                if (t.code == 401) {
                    // After handle401 the listener gets neither success nor error. A caller that
                    // waits for a callback to finish its own work will not hear back for this
                    // request.
                    handle401()
                    return
                } else {
                    // The cast is unchecked because T is erased at runtime, so it never fails
                    // here. A listener whose T does not match the response type only fails where
                    // it first uses the value as T.
                    listener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                // The shared handler runs before the listener, so any common reaction to the error
                // happens first, whatever the listener then does.
                errorHandle(e)
                listener?.error(e)
            }

            // Each call yields a single response and all handling is done in onNext, so completion
            // needs no extra work.
            override fun onComplete() {

            }
        })
    }

    override fun <T> getPlayInforByLive(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getPlayInforByLive(SampleApplication.app.token, id)
        ).subscribe(object : Observer<SubClassGetPlayBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: SubClassGetPlayBean) {
                if (t.code == 401) {
                    handle401()
                    return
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

    override fun <T> getIntegralMallUrl(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getIntegralMallUrl(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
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

    override fun <T> hasMessage(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .hasMessage(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes4Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes4Bean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * Not an override, so it is reachable only through this class and not through the ApiManager
     * type.
     */
    fun <T> myOrganizationList(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .myOrganizationList(SampleApplication.app.token)
        ).subscribe(object : Observer<MyOrganizationAppListResponse> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MyOrganizationAppListResponse) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * Same shape as checkIsRegister. The result is handed over as a BaseResBean.
     */
    override fun <T> deleteNote(noteId: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .deleteNote(SampleApplication.app.token, noteId)
        ).subscribe(object : Observer<BaseResBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                    return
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

    override fun <T> getAppSetting(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getAppSetting(SampleApplication.app.token)
        ).subscribe(object : Observer<SettingResBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: SettingResBean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * The request bean goes to the service unchanged along with the token. No field is checked
     * here first.
     */
    override fun <T> updataAppSetting(
        bean: ModifySettingReqBean,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .updataAppSetting(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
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

    override fun <T> cancelOrderId(id: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .cancelOrderId(SampleApplication.app.token, id)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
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

    override fun <T> balanceRule(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .balanceRule(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * No token is sent for this call, yet a 401 in the body still goes to handle401.
     */
    override fun <T> getDataDict(bean: DataDictReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .getDataDict(bean)
        ).subscribe(object : Observer<DataDictBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: DataDictBean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * Sent without a token, so it can run before sign-in. A 401 body is still routed to handle401
     * like any other call.
     */
    override fun <T> advertisingPage(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .advertisingPage()
        ).subscribe(object : Observer<AdvertisingPageBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: AdvertisingPageBean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * Also sent without a token. The same 401 path applies.
     */
    override fun <T> navigationPages(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .navigationPages()
        ).subscribe(object : Observer<NavigationPagesBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: NavigationPagesBean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * The listener is typed HttpListener<T> rather than HttpListener<in T> here, so its type
     * argument must match T exactly. A listener of a supertype is not accepted.
     */
    override fun <T> editCourseComment(
        beanAdd: EditCourseCommentBean,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .editCourseComment(SampleApplication.app.token, beanAdd)
        ).subscribe(object : Observer<BaseResBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                    return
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

    override fun <T> invitationRecord(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .invitationRecord(SampleApplication.app.token)
        ).subscribe(object : Observer<InviteListBean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: InviteListBean) {
                if (t.code == 401) {
                    handle401()
                    return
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
     * The duration bean goes out unchanged with the token. A 401 reply drops the callback the same
     * way as in the other calls.
     */
    override fun <T> pushStudyDuration(
        bean: PushStudyDurationReqBean,
        listener: HttpListener<in T>?
    ) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .pushStudyDuration(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                    return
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
