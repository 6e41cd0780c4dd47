package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddCourseCommentBean
import com.app.lingouu.data.AddFeekBackBean
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.BigShotCourseReqBean
import com.app.lingouu.data.BigShotCourseResBean
import com.app.lingouu.data.ForwordReqBean
import com.app.lingouu.data.GetPlayInfoResponse
import com.app.lingouu.data.GetPullRequest
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.SubClassGetPlayBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Each method sends one request with the current token and routes the reply the same way. A body
 * code of 401 goes to handle401, any other body goes to listener.success, and a stream error goes
 * to errorHandle and then listener.error. Methods differ only in the service call and the response
 * bean.
 */
class ApiManagerHelper : ApiManager() {

    companion object {
        /**
         * Built once when the companion is first used, and shared by every caller.
         */
        val instance: ApiManagerHelper = ApiManagerHelper()
        var is401: Boolean = false
        var size: Int = 0
    }

    /**
     * The token is read when this method runs, so a token that changes afterwards does not affect
     * a request already built.
     */
    internal override fun <T : Any> addCourseComment(beanAdd: AddCourseCommentBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).addCourseComment(SampleApplication.app.token, beanAdd)
        ).subscribe(object :
            Observer<BaseResBean> {
            // The Disposable is not kept, so nothing here can cancel the request. The listener is
            // still called after its owner has gone away.
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseResBean) {
                // On a body code of 401 the listener gets neither success nor error, so a caller
                // waiting on its callback gets no call at all.
                if (t.code == 401) {
                    handle401()
                } else {
                    // T is erased, so this cast never fails here. If T is not a supertype of
                    // BaseResBean, the ClassCastException appears where the listener uses the
                    // value as T.
                    listener?.success(t as T)
                }
            }
            // errorHandle runs before the listener, so it runs even when listener is null.
            override fun onError(e: Throwable) {
                errorHandle(e)
                listener?.error(e)
            }
            // Nothing to do here, because every result arrives through onNext or onError.
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> getUpvoteStatus(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).getUpvoteStatus(SampleApplication.app.token, id)
        ).subscribe(object : Observer<BaseRes3Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> changeUpvote(bean: IsItCollectionReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).changeUpvote(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseResBean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }


    internal override fun <T : Any> addFeedBack(bean: AddFeekBackBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).addFeedBack(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> isItFabulous(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).isItFabulous(SampleApplication.app.token, id)
        ).subscribe(object : Observer<BaseRes3Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> cancelFabulous(bean: IsItCollectionReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).cancelFabulous(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseResBean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> callbackForward(bean: ForwordReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).callbackForward(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> getBigShotCourse(bean: BigShotCourseReqBean, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).getBigShotCourse(SampleApplication.app.token, bean)
        ).subscribe(object : Observer<BigShotCourseResBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BigShotCourseResBean) {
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
            override fun onComplete() {}
        })
    }

    internal override fun <T : Any> getPlayInforBySubclass(id: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).getPlayInforBySubclass(SampleApplication.app.token, id)
        ).subscribe(object : Observer<SubClassGetPlayBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: SubClassGetPlayBean) {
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
            override fun onComplete() {}
        })
    }

    /**
     * This has no override modifier, so it is not declared in ApiManager. Callers must hold an
     * ApiManagerHelper to reach it, as with organizationStudyPullLiveUrl and memberDisable.
     */
    fun <T : Any> memberSet(memberId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).memberSet(SampleApplication.app.token, memberId)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    /**
     * The video id is sent wrapped in a GetPullRequest body rather than as a bare argument like
     * memberId.
     */
    fun <T : Any> organizationStudyPullLiveUrl(videoId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).organizationStudyPullLiveUrl(SampleApplication.app.token,GetPullRequest().apply {
                // Inside apply, the bare videoId is the function parameter, because a parameter
                // takes precedence over a member of the receiver. Only this. reaches the request's
                // field. Writing videoId = videoId would try to assign the parameter and would not
                // compile.
                this.videoId = videoId
            })
        ).subscribe(object : Observer<GetPlayInfoResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: GetPlayInfoResponse) {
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
            override fun onComplete() {}
        })
    }

    fun <T : Any> memberDisable(memberId: String, listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).memberDisable(SampleApplication.app.token, memberId)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }


    /**
     * The token is the only argument sent with this request.
     */
    internal override fun <T : Any> delAllOk(listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).delAllOk(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }

    /**
     * The token is the only argument sent with this request. Replies are routed the same way as
     * delAllOk.
     */
    internal override fun <T : Any> readAllOk(listener: HttpListener<T>?) {
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java).readAllOk(SampleApplication.app.token)
        ).subscribe(object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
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
            override fun onComplete() {}
        })
    }
}
