package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AnswerSheetDetailResponse
import com.app.lingouu.data.AnswerSheetListResponse
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes5Bean
import com.app.lingouu.data.CourseWapPageResponse
import com.app.lingouu.data.LearningCoursePageResponse
import com.app.lingouu.data.MemberInfoResponse
import com.app.lingouu.data.MemberScoreDetailResponse
import com.app.lingouu.data.MemberScoreRankResponse
import com.app.lingouu.data.OrganizationExamQuestionBankListResponse
import com.app.lingouu.data.QueryAnswerSheetListRequest
import com.app.lingouu.data.QueryLearningCoursePageRequest
import com.app.lingouu.data.QueryWapCoursePageRequest
import com.app.lingouu.data.SetOrganizationMemberInfoRequest
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * Singleton over ApiManager, reached only through instance. Each method sends one request with the
 * current token and reports back through an optional HttpListener. A 401 in the response body goes
 * to handle401, and no listener call is made for it.
 */
class ApiManagerHelper private constructor() : ApiManager() {
    /**
     * 排行榜数据
     */
    fun <T> memberRankToday(organizationId: String,
                            listener: HttpListener<T>?) {
        println("alex token = ***")
        // The token is read from SampleApplication at call time. A call made after the token
        // changes uses the new value; requests already sent keep the one they were built with.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .memberRankToday(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<MemberScoreRankResponse> {
                // The Disposable is not kept, so nothing here can cancel the request. It runs to
                // the end and its callbacks fire even if the caller no longer needs them.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MemberScoreRankResponse) {
                    // A 401 arrives as a normal response carrying code 401, not as an onError, so
                    // it is checked here. In that case the listener gets neither success nor
                    // error, and a caller waiting on it never hears back.
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // T is erased, so this cast is not checked at this point. T must be
                        // MemberScoreRankResponse or a supertype of it, or a ClassCastException
                        // appears later where the caller reads the value. Every method below keeps
                        // the same rule with its own response type. With a null listener the
                        // response is dropped.
                        if (listener != null) listener.success(t as T)
                    }
                }

                // Transport and parsing failures land here, not in onNext. errorHandle runs before
                // the listener, so the shared handling happens even when the listener is null.
                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                // Completion is not forwarded. The listener learns that a call ended only through
                // success or error, and for a 401 through neither.
                override fun onComplete() {}
            })
    }

    fun <T> examPractiseBank(organizationId: String,
                             listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examPractiseBank(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<OrganizationExamQuestionBankListResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: OrganizationExamQuestionBankListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // T must match OrganizationExamQuestionBankListResponse. examPractiseBank
                        // and practisePractiseBank share this type, so one listener type serves
                        // both.
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    fun <T> practisePractiseBank(organizationId: String,
                                 listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .practisePractiseBank(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<OrganizationExamQuestionBankListResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: OrganizationExamQuestionBankListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    fun <T> examinationSheetSearch(request: QueryAnswerSheetListRequest,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetSearch(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<AnswerSheetListResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: AnswerSheetListResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    fun <T> organizationStudyLearn(request: QueryLearningCoursePageRequest,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationStudyLearn(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<LearningCoursePageResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: LearningCoursePageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }


    fun <T> myOrganizationInfo(organizationId: String,
                               listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .myOrganizationInfo(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<MemberInfoResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MemberInfoResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    fun <T> organizationSetInfo(request: SetOrganizationMemberInfoRequest,
                                listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationSetInfo(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // BaseRes2Bean is shared by organizationSetInfo, organizationQuite,
                        // examinationSheetCommit and examinationSheetReport. A listener typed for
                        // it fits any of the four.
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 我的机构头像
     */
    fun <T> myOrganizationAvatar(organizationId: String,
                                 listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .myOrganizationAvatar(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<BaseRes5Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes5Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 课程检索
     */
    fun <T> organizationStudySearch(request: QueryWapCoursePageRequest,
                                    listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationStudySearch(SampleApplication.app.getToken(), request))
            .subscribe(object : Observer<CourseWapPageResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: CourseWapPageResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 我的机构-退去当前机构
     */
    fun <T> organizationQuite(organizationId: String,
                              listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .organizationQuite(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 排行详情
     */
    fun <T> rankDetail(organizationId: String,
                       listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .rankDetail(SampleApplication.app.getToken(), organizationId))
            .subscribe(object : Observer<MemberScoreDetailResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: MemberScoreDetailResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 提交答案
     */
    fun <T> examinationSheetCommit(answerSheetId: String,
                                   request: RequestBody,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        // The RequestBody is passed on as the caller built it, content type included. Nothing here
        // checks it or adds to it.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetCommit(SampleApplication.app.getToken(), answerSheetId, request))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 答卷详情
     */
    fun <T> examinationSheetDetail(answerSheetId: String,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetDetail(SampleApplication.app.getToken(), answerSheetId))
            .subscribe(object : Observer<AnswerSheetDetailResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: AnswerSheetDetailResponse) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 报告
     */
    fun <T> examinationSheetReport(id: String,
                                   listener: HttpListener<T>?) {
        println("alex token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java)
            .examinationSheetReport(SampleApplication.app.getToken(), id))
            .subscribe(object : Observer<BaseRes2Bean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseRes2Bean) {
                    if (t.code == 401) {
                        handle401()
                    } else {
                        if (listener != null) listener.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    errorHandle(e)
                    if (listener != null) listener.error(e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The companion is initialised the first time ApiManagerHelper is loaded, so instance is built
     * then, once for the process. is401 and size are plain mutable fields shared by every caller,
     * with no synchronisation.
     */
    companion object {
        val instance = ApiManagerHelper()
        var is401 = false
        var size = 0
    }
}
