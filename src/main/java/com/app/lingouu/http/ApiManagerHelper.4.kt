package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.ChangeBindingPhoneBean
import com.app.lingouu.data.ChangeBindingQQBean
import com.app.lingouu.data.ChangeBindingWeChatBean
import com.app.lingouu.data.MyVlogPageResponse
import com.app.lingouu.data.QueryMyVlogPageRequest
import com.app.lingouu.data.QueryUsersVlogAppPageRequest
import com.app.lingouu.data.QueryVlogAppPageRequest
import com.app.lingouu.data.QueryVlogCommentAppPageRequest
import com.app.lingouu.data.SetLearningProgressRequest
import com.app.lingouu.data.SetOrganizationCourseLearningProgressRequest
import com.app.lingouu.data.SubscribedUserInfoResponse
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.data.VlogCommentAppPageResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Process-wide singleton: the private constructor means every caller shares the one instance from
 * getInstance(). Each request method sends its call, subscribes once and reports to an optional
 * listener. A null listener still makes the request and still gets the shared 401 and error
 * handling.
 */
class ApiManagerHelper private constructor() : ApiManager() {
    companion object {
        /**
         * Built eagerly when the companion is first loaded, so getInstance() needs no locking.
         */
        private val instance: ApiManagerHelper = ApiManagerHelper()
        fun getInstance(): ApiManagerHelper {
            return instance
        }

        /**
         * One flag for the whole process, shared by every request and screen. It holds whatever
         * the last set401 call left, false until then.
         */
        private var is401 = false
        fun is401() : Boolean{
            return is401
        }
        /**
         * Plain field with no synchronization, so a write on one thread is not guaranteed to be
         * seen at once on another.
         */
        fun set401(is401 : Boolean) {
            this.is401 = is401
        }

        /**
         * Starts at 1 and is overwritten by any setSize caller; nothing here bounds it.
         */
        private var size = 1
        fun getSize() : Int {
            return size
        }
        fun setSize(size : Int) {
            this.size = size
        }
    }

    override fun <T> addLearning(id: String, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            // The token is read when this method runs, so a later token change does not affect a
            // request already sent.
            getService(BaseApi::class.java).addLearning(SampleApplication.app.token, id).apply()
                .subscribe(object : Observer<BaseResBean> {
                    // Empty because the result arrives only through onNext.
                    override fun onComplete() {
                    }

                    // The Disposable is not kept, so a caller cannot cancel the request through
                    // this helper, and the listener may be called after the caller is gone.
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseResBean) {
                        // A body code of 401 goes to handle401 and the listener gets no callback
                        // at all, neither success nor error. A caller that waits on the listener
                        // to end a loading state never hears back in that case.
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        // Unchecked cast: T is erased, so a listener declared for another type
                        // fails only where it uses the value, not here.
                        listener?.success(t as T)
                    }

                    // Shared error handling runs before the listener, so it still acts when the
                    // listener is null.
                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Same flow as addLearning. A 401 body code goes to handle401 with no listener callback, and
     * errors go to errorHandle and then the listener.
     */
    override fun <T> changeBindPhone(bean: ChangeBindingPhoneBean, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            getService(BaseApi::class.java)
                .changePhone(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    override fun <T> bindWeChat(bean: ChangeBindingWeChatBean, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            getService(BaseApi::class.java)
                .bindWeChat(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    override fun <T> bindQQ(bean: ChangeBindingQQBean, listener: HttpListener<in T>?) {
        with(RetrofitFactory) {
            getService(BaseApi::class.java).bindQQ(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Not an override: this method and the ones below exist only on this class, so callers need
     * the type returned by getInstance(), not ApiManager.
     */
    fun <T> vLogSearch(bean : QueryVlogAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).vLogSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                })
        }
    }

    /**
     * Takes SetLearningProgressRequest. The course-level variant below takes a different request
     * type, but both deliver a BaseResBean.
     */
    fun <T> organizationLessonProgress(bean : SetLearningProgressRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).organizationLessonProgress(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<BaseResBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                })
        }
    }

    fun <T> organizationCourseProgress(request : SetOrganizationCourseLearningProgressRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).organizationCourseProgress(SampleApplication.app.token, request)
                .apply().subscribe(object : Observer<BaseResBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseResBean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }

                })
        }
    }

    /**
     * Takes the same request type as myVLogSearch but delivers a VlogAppPageResponse, not a
     * MyVlogPageResponse, so listeners for the two are not interchangeable.
     */
    fun <T> myVLogReservationSearch(bean : QueryMyVlogPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).myVLogReservationSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Delivers VlogAppPageResponse like the vlog searches, so the listener type matches theirs
     * rather than a user-list type.
     */
    fun <T> userSearch(bean : QueryUsersVlogAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).userSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    fun <T> vlogSubscribeSearch(bean : QueryVlogAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).vlogSubscribeSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    fun <T> vlogUserInfo(userId : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            // The only request here that sends no token, so it carries just userId.
            getService(BaseApi::class.java).vlogUserInfo(userId)
                .apply().subscribe(object : Observer<SubscribedUserInfoResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: SubscribedUserInfoResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Passes userId alone with the token. The result is BaseRes2Bean, as with unSubscribeUser.
     */
    fun <T> subscribeUser(userId : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).subscribeUser(SampleApplication.app.token, userId)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Mirrors subscribeUser, with the same result type and 401 handling.
     */
    fun <T> unSubscribeUser(userId : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).unSubscribeUser(SampleApplication.app.token, userId)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Delivers MyVlogPageResponse, unlike myVLogReservationSearch, which takes the same request
     * type.
     */
    fun <T> myVLogSearch(bean : QueryMyVlogPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).myVLogSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<MyVlogPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: MyVlogPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Passes the id as given; an empty id is still sent.
     */
    fun <T> deleteVideo(id : String, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).deleteVideo(SampleApplication.app.token, id)
                .apply().subscribe(object : Observer<BaseRes2Bean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseRes2Bean) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }

    /**
     * Delivers VlogCommentAppPageResponse. A 401 body code again leaves the listener without a
     * callback.
     */
    fun <T> commentSearch(bean : QueryVlogCommentAppPageRequest, listener: HttpListener<in T>?){
        with(RetrofitFactory) {
            getService(BaseApi::class.java).commentSearch(SampleApplication.app.token, bean)
                .apply().subscribe(object : Observer<VlogCommentAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: VlogCommentAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                            return
                        }
                        listener?.success(t as T)
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
        }
    }
}
