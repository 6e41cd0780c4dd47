package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AcceptAnswerReqBean
import com.app.lingouu.data.AddVlogCommentRequest
import com.app.lingouu.data.AppointBean
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.ChangeBindingWeiBoBean
import com.app.lingouu.data.DynamicSearchResultBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.data.KnowledgeCapsuleFatherBean
import com.app.lingouu.data.LearningProgressBean
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.data.UnbindingBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody

/**
 * Singleton: the constructor is private, so every caller shares the single instance below. Each
 * method sends one request and reports its result through the optional HttpListener.
 */
class ApiManagerHelper private constructor() : ApiManager() {
    companion object {
        /**
         * Created when the companion object is first used. Because it is the only instance, the
         * companion's mutable fields act as global state shared by all callers.
         */
        val instance = ApiManagerHelper()
        var is401 = false
        var size = 0
    }

    /**
     * 发送评论
     */
    fun <T> commentAdd(bean: AddVlogCommentRequest, listener: HttpListener<in T>?) {
        // The token is read from SampleApplication.app when the request is built, not when this
        // helper is created. A token that changes later applies to the next call. The same holds
        // for every method below.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).commentAdd(SampleApplication.app.token, bean))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        // A 401 in the response body goes only to handle401(). The listener gets
                        // neither success nor error in that case, so callers waiting on one of
                        // those callbacks will not hear back.
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    // The Disposable is not stored, so this class gives no way to cancel a request
                    // once it is subscribed.
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        // Shared error handling runs before the listener is told, so errorHandle's
                        // side effects are already in place when listener.error() runs.
                        errorHandle(e)
                        listener?.error(e)
                    }

                    // Completion is not forwarded. For callers, success() or error() is the only
                    // end signal.
                    override fun onComplete() {

                    }
                })
    }

    override fun <T> bindWeiBo(bean: ChangeBindingWeiBoBean, listener: HttpListener<in T>?) {
        // Same flow as commentAdd: a body code of 401 goes only to handle401(), anything else goes
        // to success().
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).bindWeiBo(SampleApplication.app.token,bean))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    override fun <T> unBind(bean: UnbindingBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).unbind(SampleApplication.app.token,bean))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    override fun <T> uploadFilesMyFeedBack(Part: MultipartBody.Part, listener: HttpListener<in T>?) {
        // The multipart part is sent as given. Building the part and its media type is left to the
        // caller.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).uploadFilesMyFeedBack(SampleApplication.app.token,Part))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /***获取我的知识胶囊*/
    override fun <T> knowledgeCapsule(page: Int, listener: HttpListener<in T>?) {
        // The page number is passed straight through. Its range and starting index are whatever
        // the knowledgeCapsules endpoint expects.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).knowledgeCapsules(SampleApplication.app.token,page))
                .subscribe(object : Observer<KnowledgeCapsuleFatherBean> {
                    override fun onNext(t: KnowledgeCapsuleFatherBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**接受答复*/
    override fun <T> acceptAnswer(bean: AcceptAnswerReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).acceptAnswer(SampleApplication.app.token,bean))
                .subscribe(object : Observer<BaseResBean> {
                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--一对一辅导*/
    override fun <T> getAppoint(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        // The four "我的预约" queries below share BasePageReqBean. Only the endpoint and the response
        // type differ, which is what T must match.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getAppoint(SampleApplication.app.token,bean))
                .subscribe(object : Observer<AppointBean> {
                    override fun onNext(t: AppointBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--学习进度*/
    override fun <T> getLearningProgress(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getLearningProgress(SampleApplication.app.token, bean))
                .subscribe(object : Observer<LearningProgressBean> {
                    override fun onNext(t: LearningProgressBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--我的课程*/
    override fun <T> getMyReservationCourse(bean: BasePageReqBean, listener: HttpListener<in T>?){
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationCourse(SampleApplication.app.token, bean))
                .subscribe(object : Observer<MyCollectionCourseBean> {
                    override fun onNext(t: MyCollectionCourseBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--我的动态*/
    override fun <T> getMyReservationDynamic(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationDynamic(SampleApplication.app.token, bean))
                .subscribe(object : Observer<DynamicSearchResultBean> {
                    override fun onNext(t: DynamicSearchResultBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })

    }


    /**我的预约--我的问答*/
    override fun <T> getMyReservationQuestion(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationQuestion(SampleApplication.app.token, bean))
                .subscribe(object : Observer<QuestionListResBean> {
                    override fun onNext(t: QuestionListResBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**我的预约--我的知识胶囊*/
    override fun <T> getMyReservationKnowledgeCapsule(bean: BasePageReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyReservationKnowledgeCapsule(SampleApplication.app.token, bean))
                .subscribe(object : Observer<KnowLedgeCapsuleBean> {
                    override fun onNext(t: KnowLedgeCapsuleBean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                    override fun onComplete() {

                    }
                })
    }


    /**基础动作--上传*/
    override fun <T> upLoadFile(Part: MultipartBody.Part, listener: HttpListener<T>?) {
        // Unlike most methods here, this one takes HttpListener<T> rather than HttpListener<in T>.
        // A listener of a supertype of T is therefore not accepted.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).uploadFiles(SampleApplication.app.token, Part))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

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
     *基础动作--上传并发起验证调用
     */
    fun <T> verifyUpload(Part: MultipartBody.Part, listener: HttpListener<T>?) {
        // Uses the same invariant HttpListener<T> as upLoadFile, and the same 401 and error
        // handling as the other calls.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).verifyUpload(SampleApplication.app.token, Part))
                .subscribe(object : Observer<BaseRes2Bean> {
                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                        } else
                            listener?.success(t as T)
                    }

                    override fun onSubscribe(d: Disposable) {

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
