package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BalanceDetailsListBean
import com.app.lingouu.data.BalanceDetailsReqBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.MessageDetailBean
import com.app.lingouu.data.MessageListBean
import com.app.lingouu.data.MyCourseBeanDynamicBean
import com.app.lingouu.data.MyOrderListBean
import com.app.lingouu.data.MyOrderReqBean
import com.app.lingouu.data.PayOrderBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.data.StudyCurrencyOrderReqBean
import com.app.lingouu.data.UpdataMyInforBean
import com.app.lingouu.data.WeChatOrderbean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Every request method here follows one pattern. It reads the current token, calls the service,
 * and routes the parsed body to the listener. A body code of 401 goes to handle401() instead of
 * the listener. A transport or parse failure goes to errorHandle() and then to the listener's
 * error callback.
 */
class ApiManagerHelper : ApiManager() {

    companion object {
        /**
         * A single shared instance is created eagerly when the companion is first touched, so all
         * callers go through the same helper.
         */
        val instance: ApiManagerHelper = ApiManagerHelper()
        /**
         * Both flags live in the companion, so their values are shared by every caller in the
         * process, not held per request.
         */
        var is401: Boolean = false
        var size: Int = 0
    }

    internal override fun <T> getMessageDetail(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        // The token is read at call time, so a token replaced after login or refresh is used by
        // the next request without rebuilding anything here.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMessageDetail(SampleApplication.app.getToken(),id)).subscribe(object : Observer<MessageDetailBean> {
            override fun onComplete() {
            }

            // The Disposable is not kept, so nothing in this helper can cancel the call. The
            // listener may still be invoked after the screen that made the request is gone.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MessageDetailBean) {
                // This checks the code field inside the response body, not the HTTP status. On 401
                // the listener gets neither success nor error, so a caller waiting to hide a
                // loading state must not rely on a callback for that case.
                if (t.code == 401) {
                    handle401()
                } else {

                    // With a null listener the request is still sent and the result is dropped.
                    if (listener != null) {
                        // The cast to T is unchecked because of type erasure. If the caller picks
                        // a T other than this bean type, the failure surfaces where the listener
                        // uses the value, not here.
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                // Shared error handling runs before the caller's callback, so anything it sets up
                // is already in place when the listener reacts.
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMessages(bean: BasePageReqBean, listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyMessages(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<MessageListBean> {
            // All delivery happens in onNext. Completion carries nothing more to report.
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MessageListBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    /**
     * The WeChat order lookup uses WXApi, while the matching Alipay lookups use AliApi. Each
     * payment channel has its own service interface.
     */
    internal override fun <T> getMyWechatOrder(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getMyWechatOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<WeChatOrderbean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: WeChatOrderbean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    /**
     * This returns BaseRes2Bean, the same type as getAliOrder, so the listener's T must accept
     * that type for both calls.
     */
    internal override fun <T> getMyAliOrder(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(AliApi::class.java).getMyAliOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseRes2Bean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    /**
     * This creates an order and answers with a PayOrderBean. Calling it twice sends two create
     * requests, because nothing here guards against repeats.
     */
    internal override fun <T> createStudyCurrency(bean:StudyCurrencyOrderReqBean,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).createStudyCurrency(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<PayOrderBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: PayOrderBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getAliOrder(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(AliApi::class.java).getAliOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseRes2Bean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getWechatOrder(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(WXApi::class.java).getWechatOrder(SampleApplication.app.getToken(),id)).subscribe(object : Observer<WeChatOrderbean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: WeChatOrderbean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    /**
     * The request bean is passed through unchanged, so any paging or filter values must already be
     * set by the caller.
     */
    internal override fun <T> getStudyCurrency(bean:BalanceDetailsReqBean,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getStudyCurrency(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<BalanceDetailsListBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BalanceDetailsListBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyOrder(bean:MyOrderReqBean,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyOrder(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<MyOrderListBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MyOrderListBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> deleteMyAnswerComment(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).deleteMyAnswerComment(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> deleteMyCourseComment(id:String,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).deleteMyCourseComment(SampleApplication.app.getToken(),id)).subscribe(object : Observer<BaseResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> getMyCouresDynamic(bean:BasePageReqBean,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyCouresDynamic(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<MyCourseBeanDynamicBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: MyCourseBeanDynamicBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    internal override fun <T> updataMyInfo(bean:UpdataMyInforBean,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).updataMyInfo(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<BaseResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: BaseResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }

    /**
     * This method calls the service's getMyAnswer endpoint, and its listener receives a
     * QuestionListResBean.
     */
    internal override fun <T> getMyAandQ(bean:BasePageReqBean,listener: HttpListener<T?>?) {
        System.out.println("alex token = <hidden>")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyAnswer(SampleApplication.app.getToken(),bean)).subscribe(object : Observer<QuestionListResBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: QuestionListResBean) {
                if (t.code == 401) {
                    handle401()
                } else {

                    if (listener != null) {
                        listener.success(t as T?)
                    }
                }

            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }

        })
    }
}
