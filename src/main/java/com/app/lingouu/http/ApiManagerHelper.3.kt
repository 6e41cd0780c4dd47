package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.CommonBean
import com.app.lingouu.data.CourseNoteWapPageResponse
import com.app.lingouu.data.DailyEnglishAppDetailResponse
import com.app.lingouu.data.DailyEnglishAppListResponse
import com.app.lingouu.data.MyStudyCourseProgressReqBean
import com.app.lingouu.data.MyStudySectionIdProgressReqBean
import com.app.lingouu.data.NurseExampleRequestBean
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.data.PublicNoteListReqBean
import com.app.lingouu.data.QueryCourseNoteWapPageRequest
import com.app.lingouu.data.QueryDailyEnglishAppListRequest
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppDetailResponse
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageRequest
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageResponse
import com.app.lingouu.function.main.video_course.bean.CourseCategoryListResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody

class ApiManagerHelper : ApiManager() {

    companion object {
        /**
         * This flag is held in the companion, so every instance shares one value. Only is401 and
         * set401 read or write it; nothing in this class sets it on a 401 response.
         */
        private var is401 = false
        /**
         * This starts at 10 until setSize changes it, and no method in this class reads it when
         * building a request.
         */
        private var size = 10
        /**
         * This single instance is created when the companion is initialised and is shared by all
         * callers. The request methods keep no per-call state on it, so concurrent calls do not
         * interfere through the helper.
         */
        val instance: ApiManagerHelper = ApiManagerHelper()

        fun is401(): Boolean {
            return is401
        }

        fun set401(is401: Boolean) {
            this.is401 = is401
        }

        fun getSize(): Int {
            return size
        }

        fun setSize(size: Int) {
            this.size = size
        }

    }


    /**
     * 提交 userAgent 与客户端类型
     */
    override fun <T> nurseExample(listener: HttpListener<in T>?, userAgent: String) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).nurseExample(SampleApplication.app.token, NurseExampleRequestBean().apply {
                this.userAgent = userAgent
                // clientType is always "Android", whatever userAgent holds.
                clientType = "Android"
            }))
            .subscribe(object : Observer<BaseRes2Bean> {
                // Completion does nothing; every listener call comes from onNext or onError.
                override fun onComplete() {
                }

                // The Disposable is not kept, so nothing in this class can cancel the request once
                // it has started, and the listener may be called after the caller is gone.
                override fun onSubscribe(d: Disposable) {
                }

                // With a null listener the request is still sent and a 401 still reaches
                // handle401; only the result is dropped.
                override fun onNext(t: BaseRes2Bean) {
                    // On code 401 only handle401 runs and the listener gets neither success nor
                    // error. A caller waiting for a callback (for example to close a progress
                    // view) hears nothing for that request, and every method in this class behaves
                    // the same way.
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // This cast is unchecked because T is erased, so it never fails here. If T
                        // does not match the response type, the ClassCastException appears later,
                        // where the listener uses the value.
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    // errorHandle runs before the listener, so its handling is already done when
                    // listener.error is called. Under the RxJava Observer contract, onNext is not
                    // called after onError.
                    errorHandle(e)
                    listener?.error(e)
                }
            })
    }




    /**
     * 查询专家共识详情
     */
    fun <T> expertConsensusDetail(listener: HttpListener<in T>?, id: String) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).expertConsensusDetail(SampleApplication.app.token, id))
                .subscribe(object : Observer<ExpertConsensusAppDetailResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ExpertConsensusAppDetailResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            // Unlike most methods here, this passes only t.data, not the whole
                            // response, so T must be the data type. Whatever data holds, null
                            // included, goes straight to success.
                            listener?.success(t.data as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }


    /**
     * 查询视频课程列表
     */
    fun <T> courseList(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).courseList(SampleApplication.app.token))
                .subscribe(object : Observer<CourseCategoryListResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: CourseCategoryListResponse) {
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
     * 查询每日口语列表
     */
    fun <T> dailyEnglishSearch(request: QueryDailyEnglishAppListRequest, listener: HttpListener<in T>?) {
        // This request is sent without SampleApplication.app.token, unlike the token-carrying
        // requests in this class.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).dailyEnglishSearch(request))
                .subscribe(object : Observer<DailyEnglishAppListResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: DailyEnglishAppListResponse) {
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
     * 查询每日口语详情
     */
    fun <T> dailyEnglishDetail(id: String, listener: HttpListener<in T>?) {
        // This detail request is also sent without the token, like dailyEnglishSearch.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).dailyEnglishDetail(id))
                .subscribe(object : Observer<DailyEnglishAppDetailResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: DailyEnglishAppDetailResponse) {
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
     * 查询专家共识列表
     */
    fun <T> expertConsensusSearch(listener: HttpListener<in T>?, pageNum : Int , pageSize : Int , search:String) {
        // The token is read when the call is made, so a token changed afterwards does not affect a
        // request already sent.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).expertConsensusSearch(SampleApplication.app.token,ExpertConsensusAppPageRequest().apply {
                    this.pageNum = pageNum
                    this.pageSize = pageSize
                    // The search text is sent as the title field, while pageNum and pageSize go
                    // through unchanged.
                    this.title = search
                }))
                .subscribe(object : Observer<ExpertConsensusAppPageResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ExpertConsensusAppPageResponse) {
                        if (t.code == 401) {
                            handle401()
                        } else {
                            // This also passes only t.data, like expertConsensusDetail. A listener
                            // written for the whole ExpertConsensusAppPageResponse would receive
                            // the wrong object and fail at its first use.
                            listener?.success(t.data as T)
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorHandle(e)
                        listener?.error(e)
                    }
                })
    }

    override fun <T> common(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).common(SampleApplication.app.token))
                .subscribe(object : Observer<CommonBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: CommonBean) {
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

    override fun <T> secret(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).secret(SampleApplication.app.token))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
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
            })
    }

    override fun <T> userAgreement(listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).userAgreement(SampleApplication.app.token))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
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
            })
    }

    /**
     * The listener here is HttpListener<T>, not HttpListener<in T>, so a listener declared for a
     * supertype of T is not accepted.
     */
    override fun <T> upLoadAvatar(Part: MultipartBody.Part, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).uploadAvatar(SampleApplication.app.token,Part))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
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
            })
    }

    override fun <T> saveMyStudySectionProgress(bean: MyStudySectionIdProgressReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).saveMyStudySectionProgress(SampleApplication.app.token,bean))
            .subscribe(object : Observer<BaseResBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResBean) {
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

    override fun <T> payCurrencyOrderId(orderId: String, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).payCurrencyOrderId(SampleApplication.app.token,orderId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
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
            })
    }

    /**
     * 我的笔记
     */
    override fun <T> getMyNotes(
        bean: PublicNoteListReqBean,
        listener: HttpListener<T>?
    ) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).getMyNote(SampleApplication.app.token,bean))
            .subscribe(object : Observer<PublicNoteListBean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }

                // The whole PublicNoteListBean is passed to the listener, so T must be that bean
                // type, not its list contents.
                override fun onNext(t: PublicNoteListBean) {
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
     * The listener is HttpListener<T> here too, and success receives the whole
     * CourseNoteWapPageResponse, not just its data.
     */
    fun <T> organizationNoteSearchMy(bean: QueryCourseNoteWapPageRequest, listener: HttpListener<T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).organizationNoteSearchMy(SampleApplication.app.token,bean))
            .subscribe(object : Observer<CourseNoteWapPageResponse> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: CourseNoteWapPageResponse) {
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

    override fun <T> saveMyStudyProgress(beanCourse: MyStudyCourseProgressReqBean, listener: HttpListener<in T>?) {
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).saveMyStudyProgress(SampleApplication.app.token,beanCourse))
            .subscribe(object : Observer<BaseResBean> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResBean) {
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
}
