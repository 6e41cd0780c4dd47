package com.app.lingouu.http

import android.content.Intent

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AllCourseReqBean
import com.app.lingouu.data.BaseRes4Bean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.BindCateGoryReqBean
import com.app.lingouu.data.CateGoryResBean
import com.app.lingouu.data.CateGroyReqBean
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.data.ClassificationBean
import com.app.lingouu.data.CourseDetailWapResponse
import com.app.lingouu.data.CreateLiveOrderRequest
import com.app.lingouu.data.MyCollectionCourseBean
import com.app.lingouu.data.OrderCreatedResponse
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.RecommendBean
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.SearchResultBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.util.MToast

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Sends API requests with the current login token and handles an expired login (401).
class ApiManagerHelper : ApiManager() {
    // Holds the shared instance.
    private object O {
        internal var retrofitManager: ApiManagerHelper = ApiManagerHelper()

    }

    /**
     * instance is the single shared helper, created once through O. Callers use it, not the
     * constructor.
     */
    companion object {
        val instance: ApiManagerHelper = O.retrofitManager
        /**
         * Shared by every request. See handle401.
         */
        var is401 = false
        var size = 0
    }


    override fun <T> bindCateGory(list: List<String>?, httpListener: HttpListener<T>?) {
        // list!! throws NullPointerException right away when list is null, before any request is
        // sent.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .bindCateGory(SampleApplication.app.token, BindCateGoryReqBean(list!!)))
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseUserLoginResBean) {
                    // A 401 in the response body counts as an expired login. The listener then
                    // gets neither success nor error, so a caller waiting on it is never called
                    // back.
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            // Unchecked cast. T must be the response type, here
                            // BaseUserLoginResBean. Otherwise the ClassCastException surfaces
                            // where the caller uses the value, not here.
                            httpListener.success(t as T);
                        }
                    }
                }

                // Network or parsing failure. A toast is shown first, then the listener gets the
                // throwable. handle401 is not reached from here, so an HTTP-level 401 raised as an
                // exception is not treated as a logout.
                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    fun <T> organizationStudyDetail(
        id: String,
        httpListener: HttpListener<T>?
    ) {
        // The token is read when this method is called. A login that changes while the request is
        // in flight does not affect it.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
                .organizationStudyDetail(SampleApplication.app.token, id.toString()))
            .subscribe(object : Observer<CourseDetailWapResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CourseDetailWapResponse) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        // A 500 shows the server message as a toast, but success is still
                        // delivered. Callers must check code themselves and not treat every
                        // success as a valid result.
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }
    fun <T> organizationChapter(
        courseId: String,
        httpListener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
                .organizationChapter(SampleApplication.app.token, courseId.toString()))
            .subscribe(object : Observer<ChapterListResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ChapterListResponse) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    override fun <T> getLookCourseDetailById(id: String, httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .getLookCourseDetailById(SampleApplication.app.token, id.toString()))
            .subscribe(object : Observer<SpikeCourseResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: SpikeCourseResBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    override fun <T> getAllCourse(bean: AllCourseReqBean, httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getAllCourse(
            SampleApplication.app.token, bean
        ))
            .subscribe(object : Observer<MyCollectionCourseBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: MyCollectionCourseBean) {
                    if (t.code.equals(401)) {
                        // Unlike the detail and chapter calls, a 500 here shows no toast and goes
                        // straight to success.
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    override fun <T> getCategoryAll(httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getCategoryAll(
            SampleApplication.app.token
        ))
            .subscribe(object : Observer<CateGoryResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CateGoryResBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    override fun <T> getUserInfor(httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).getInfor(
            SampleApplication.app.token
        )).subscribe(object : Observer<OwnInfor> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: OwnInfor) {
                if (t.code.equals(401)) {
                    handle401()
                } else {
                    if (httpListener != null) {
                        httpListener.success(t as T);
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e);
                if (httpListener != null) {
                    httpListener.error(e);
                }

            }
        });

    }

    fun <T> userIntegral(httpListener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).userIntegral(
                SampleApplication.app.token
        )).subscribe(object : Observer<BaseRes4Bean> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseRes4Bean) {
                if (t.code.equals(401)) {
                    handle401()
                } else {
                    if (t.code == 500) {
                        MToast.show(SampleApplication.app, t.message)
                    }
                    if (httpListener != null) {
                        httpListener.success(t as T);
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e);
                if (httpListener != null) {
                    httpListener.error(e);
                }

            }
        });

    }

    override fun <T> getClassification(
        bean: CateGroyReqBean,
        httpListener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getClassification(
            SampleApplication.app.token, bean
        )).subscribe(object : Observer<ClassificationBean> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ClassificationBean) {

                if (t.code.equals(401)) {
                    handle401()
                } else {
                    if (httpListener != null) {
                        httpListener.success(t as T);
                    }
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e);
                if (httpListener != null) {
                    httpListener.error(e);
                }

            }
        });

    }

    override fun <T> getRecommendList(httpListener: HttpListener<T>?) {
        // The only request here that sends no token, so a logged-out user gets the same call.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getCullingHome(
        ))
            .subscribe(object : Observer<RecommendBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: RecommendBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    override fun <T> search(bean: SearchReqBean?, httpListener: HttpListener<T>?) {
        // bean!! throws NullPointerException right away when bean is null, before any request is
        // sent.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).searchResult(
            SampleApplication.app.token,
            bean!!
        ))
            .subscribe(object : Observer<SearchResultBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: SearchResultBean) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    fun <T> liveCreate(
        request: CreateLiveOrderRequest,
        httpListener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
                .liveCreate(SampleApplication.app.token, request))
            .subscribe(object : Observer<OrderCreatedResponse> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: OrderCreatedResponse) {
                    if (t.code.equals(401)) {
                        handle401()
                    } else {
                        // A 500 here still reaches success after the toast, so order-creation
                        // callers must check code before using the order.
                        if (t.code == 500) {
                            MToast.show(SampleApplication.app, t.message);
                        }
                        if (httpListener != null) {
                            httpListener.success(t as T);
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e);
                    if (httpListener != null) {
                        httpListener.error(e);
                    }

                }
            });
    }

    /**
     * e is ignored. Every transport or parsing failure shows the same drop_line message, and the
     * caller gets the real throwable through error().
     */
    private fun errorHandle(e: Throwable) {
        MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
    }

    /**
     * Ends the session after an expired login. Only the first 401 does anything. It clears the
     * stored login and tells MainActivity to refresh, so several requests failing together give
     * one logout, not one per request.
     */
    private fun handle401() {
        // is401 stays true after the first call until something sets it back to false. Until then,
        // later 401 responses only reach this check and are otherwise dropped.
        if(!is401) {
            is401=true
            // Login info is cleared before the broadcast is sent, so receivers that read the login
            // state see it already removed.
            SampleApplication.app.removeLoginInfor()
            val intent = Intent()
            intent.action = MainActivity.ACTION_UPDATEUI

            SampleApplication.app.sendBroadcast(intent)
        }
    }

}
