package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddWrongListRequest
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.EnterOrganizationRequest
import com.app.lingouu.data.HospitalBean
import com.app.lingouu.data.OrganizationEnterAppResponse
import com.app.lingouu.data.OrganizationExamQuestionListResponse
import com.app.lingouu.data.QueryHospitalInfoRequest
import com.app.lingouu.data.QueryOrganizationExamQuestionWrongListRequest
import com.app.lingouu.data.RemoveWrongListRequest
import com.app.lingouu.data.ReportQuestionRequest
import com.app.lingouu.data.UserVerifyInfoAppResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Single shared instance held by the companion. The private constructor keeps callers from
 * creating others. Every method follows one pattern. It sends the request with the current token
 * and routes body code 401 to handle401. Any other body goes to the listener. On a transport
 * failure it runs errorHandle and then listener.error.
 */
class ApiManagerHelper private constructor() : ApiManager() {
    companion object {
        val instance: ApiManagerHelper = ApiManagerHelper()
        var is401: Boolean = false
        var size: Int = 0
    }

    /**
     * T must be OrganizationExamQuestionListResponse or a supertype of it. The cast in onNext is
     * unchecked under erasure, so a wrong T only fails where the listener uses the value.
     */
    fun <T> practiseBankQuestion(
        bankId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        // The token is read from SampleApplication.app on every call. A token replaced after login
        // therefore applies to the next request with nothing rebuilt.
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseBankQuestion(SampleApplication.app.token, bankId))
            .subscribe(object : Observer<OrganizationExamQuestionListResponse> {
                // The Disposable is not kept, so nothing in this class can cancel a request once
                // it has been sent.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: OrganizationExamQuestionListResponse) {
                    // A body code of 401 goes only to handle401. The listener gets neither success
                    // nor error for it, so a caller waiting on a callback gets none.
                    if (t.code == 401) {
                        handle401()
                    } else {
                        // Every other code arrives as success, including failure codes other than
                        // 401. The listener has to check t.code itself.
                        listener?.success(t as T)
                    }
                }

                override fun onError(e: Throwable) {
                    // errorHandle runs first, so the shared handling still happens when listener
                    // is null. The request is sent either way.
                    errorHandle(e)
                    listener?.error(e)
                }

                // Completion is not passed on. For a normal response, success is the only signal a
                // caller sees.
                override fun onComplete() {
                }
            })
    }
    /**
     * Same contract as practiseBankQuestion. T must match OrganizationExamQuestionListResponse.
     */
    fun <T> wrongQuestionList(
        request: QueryOrganizationExamQuestionWrongListRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).wrongQuestionList(SampleApplication.app.token, request))
            .subscribe(object : Observer<OrganizationExamQuestionListResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: OrganizationExamQuestionListResponse) {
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
     * For this call and the other BaseRes2Bean calls below, T must be BaseRes2Bean or a supertype.
     * Otherwise the unchecked cast fails at the listener.
     */
    fun <T> practiseQuestionAdd(
        questionId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseQuestionAdd(SampleApplication.app.token, questionId))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    fun <T> wrongQuestionAdd(
        request: AddWrongListRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).wrongQuestionAdd(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    fun <T> wrongQuestionRemove(
        request: RemoveWrongListRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).wrongQuestionRemove(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    /**
     * The sheet id is passed straight through. A blank id is not rejected here and reaches the
     * server as given.
     */
    fun <T> examinationSheetStart(
        answerSheetId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).examinationSheetStart(SampleApplication.app.token, answerSheetId))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    fun <T> practiseQuestionReport(
        request: ReportQuestionRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseQuestionReport(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    fun <T> practiseQuestionLast(
        bankId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).practiseQuestionLast(SampleApplication.app.token, bankId))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    fun <T> disableNotice(
        id: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).disableNotice(SampleApplication.app.token, id))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    /**
     * Unlike the other calls, this request carries no token. A 401 code in the body is still sent
     * to handle401. T must match HospitalBean.
     */
    fun <T> verifyHospital(
        request: QueryHospitalInfoRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).verifyHospital(request))
            .subscribe(object : Observer<HospitalBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: HospitalBean) {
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
    fun <T> enterOrganization(
        request: EnterOrganizationRequest,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).enterOrganization(SampleApplication.app.token, request))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    /**
     * T must match OrganizationEnterAppResponse.
     */
    fun <T> organizationInfo(
        id: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).organizationInfo(SampleApplication.app.token, id))
            .subscribe(object : Observer<OrganizationEnterAppResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: OrganizationEnterAppResponse) {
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
     * No argument besides the token is sent. T must match UserVerifyInfoAppResponse.
     */
    fun <T> verifyInfo(
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).verifyInfo(SampleApplication.app.token))
            .subscribe(object : Observer<UserVerifyInfoAppResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: UserVerifyInfoAppResponse) {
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
    fun <T> dataPush(
            courseName: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).dataPush(SampleApplication.app.token, courseName))
            .subscribe(object : Observer<BaseRes2Bean> {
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

                override fun onComplete() {
                }
            })
    }
    /**
     * This calls the service method isItFabulous, whose body is BaseRes3Bean. T must match
     * BaseRes3Bean, not BaseRes2Bean as in the neighbouring calls.
     */
    fun <T> reservationTarget(
        targetId: String,
        listener: HttpListener<T>?
    ) {
        println("jdoe token = ***")
        RetrofitFactory.apply(RetrofitFactory.getService(BaseApi::class.java).isItFabulous(SampleApplication.app.token, targetId))
            .subscribe(object : Observer<BaseRes3Bean> {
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
}
