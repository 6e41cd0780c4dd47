package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.AddOrganizationApplicationRequest
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.MemberScoreRankResponse
import com.app.lingouu.data.OrganizationAppPageResponse
import com.app.lingouu.data.OrganizationApplicationInfoAppResponse
import com.app.lingouu.data.OrganizationApplicationInfoListAppResponse
import com.app.lingouu.data.OrganizationEnterAppListResponse
import com.app.lingouu.data.OrganizationMemberAppListResponse
import com.app.lingouu.data.OrganizationNoticeAppListResponse
import com.app.lingouu.data.OrganizationNoticeReceiptAppListResponse
import com.app.lingouu.data.OrganizationPackageAppListResponse
import com.app.lingouu.data.QueryMyOrganizationNoticeAppListRequest
import com.app.lingouu.data.QueryOrganizationAppRequest
import com.app.lingouu.data.QueryOrganizationApplicationInfoListRequest
import com.app.lingouu.data.QueryOrganizationEnterAppListRequest
import com.app.lingouu.data.QueryOrganizationMemberAppListRequest
import com.app.lingouu.data.QueryOrganizationNoticeAppListRequest
import com.app.lingouu.data.QueryOrganizationNoticeReceiptRequest
import com.app.lingouu.data.SetOrganizationApplicationRequest
import com.app.lingouu.data.SetUserVerifyInfoRequest
import com.app.lingouu.data.VersionResponse

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Single shared helper: the constructor is private, so callers reach it only through
 * getInstance(). Each request method below reports to its listener, and T must match that method's
 * response type, because the `t as T` cast is unchecked under erasure and a wrong T only fails
 * where the caller uses the value.
 */
class ApiManagerHelper private constructor() : ApiManager() {
    //判断是否登录过期
    companion object {
        /**
         * Returns the same shared instance on every call.
         */
        fun getInstance(): ApiManagerHelper {
            return instance
        }

        /**
         * Reads the 401 flag held in the companion, so every caller sees one shared value.
         */
        fun is401(): Boolean {
            return is401
        }

        /**
         * The parameter has the same name as the companion property and hides it, so the
         * assignment must go through Companion. An unqualified `is401 = is401` would not compile,
         * since Kotlin parameters are read-only.
         */
        fun set401(is401: Boolean) {
            Companion.is401 = is401
        }

        /**
         * Like the 401 flag, this count lives in the companion and is shared; nothing in this
         * class reads or changes it except these two accessors.
         */
        fun getSize(): Int {
            return size
        }

        /**
         * Qualified with Companion for the same reason as set401: the parameter hides the
         * property.
         */
        fun setSize(size: Int) {
            Companion.size = size
        }
    }
    //版本信息
    fun <T> appVersion(httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<VersionResponse> = object : Observer<VersionResponse> {
            // The Disposable is not kept, so a request cannot be cancelled through this helper,
            // and the listener can still be called after the caller has gone.
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: VersionResponse) {
                // An expired login comes back as a normal body with code 401, so it arrives in
                // onNext rather than onError. On that path the listener gets neither success nor
                // error, so callers must not rely on a callback to end a loading state.
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    // With a null listener the result is dropped, but a 401 is still handled
                    // above.
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                // errorHandle runs first and on every failure, even when httpListener is null; the
                // listener is told afterwards.
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        // The token is read when the request is built, so a token set later does not apply to a
        // call already sent.
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .appVersion(SampleApplication.getApp().token, "ANDROID")
        ).subscribe(customerObserver)
    }
    //设置用户认证信息
    fun <T> setVerify(  request: SetUserVerifyInfoRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<BaseRes2Bean> = object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    // setVerify, addOrganization and setOrganization all return BaseRes2Bean, so a
                    // single listener type can serve all three.
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .setVerify(SampleApplication.getApp().token, request)
        ).subscribe(customerObserver)
    }
    //添加机构申请
    fun <T> addOrganization(
       request: AddOrganizationApplicationRequest, httpListener: HttpListener<T>?
    ) {
        println("alex token = ***")
        val customerObserver: Observer<BaseRes2Bean> = object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .addOrganization(SampleApplication.getApp().token, request)
        ).subscribe(customerObserver)
    }
    //查看机构详情
    fun <T> organizationDetail(id:String,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationApplicationInfoAppResponse> = object : Observer<OrganizationApplicationInfoAppResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationApplicationInfoAppResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .organizationDetail(SampleApplication.getApp().token,id)
        ).subscribe(customerObserver)
    }
    //查看机构
    fun <T> organizationList(request:QueryOrganizationApplicationInfoListRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationApplicationInfoListAppResponse> = object : Observer<OrganizationApplicationInfoListAppResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationApplicationInfoListAppResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .organizationList(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //企业套餐列表
    fun <T> organizationPackageList(httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationPackageAppListResponse> = object : Observer<OrganizationPackageAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationPackageAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        // Unlike every other request here, this one sends no token, yet a body with code 401 is
        // still routed to handle401.
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .organizationPackageList()
        ).subscribe(customerObserver)
    }
    //机构申请审核受理
    fun <T> setOrganization(request:SetOrganizationApplicationRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<BaseRes2Bean> = object : Observer<BaseRes2Bean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: BaseRes2Bean) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .setOrganization(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构(已加入)
    fun <T> searchEnterOrganization(request:QueryOrganizationAppRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationAppPageResponse> = object : Observer<OrganizationAppPageResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationAppPageResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .searchEnterOrganization(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构公告
    fun <T> noticeSearch(request: QueryOrganizationNoticeAppListRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationNoticeAppListResponse> = object : Observer<OrganizationNoticeAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationNoticeAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .noticeSearch(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询我的机构公告列表
    fun <T> noticeMy(request: QueryMyOrganizationNoticeAppListRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        // This uses the same response type as noticeSearch, so the same listener type handles both
        // lists.
        val customerObserver: Observer<OrganizationNoticeAppListResponse> = object : Observer<OrganizationNoticeAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationNoticeAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .noticeMy(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构公告回执
    fun <T> noticeReceipt(request: QueryOrganizationNoticeReceiptRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationNoticeReceiptAppListResponse> = object : Observer<OrganizationNoticeReceiptAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationNoticeReceiptAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .noticeReceipt(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构成员
    fun <T> searchMember(request:QueryOrganizationMemberAppListRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationMemberAppListResponse> = object : Observer<OrganizationMemberAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationMemberAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .searchMember(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查询机构成员加入记录
    fun <T> searchMemberEnter(request: QueryOrganizationEnterAppListRequest,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<OrganizationEnterAppListResponse> = object : Observer<OrganizationEnterAppListResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: OrganizationEnterAppListResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .searchMemberEnter(SampleApplication.getApp().token,request)
        ).subscribe(customerObserver)
    }
    //查看机构内的成员排行榜
    fun <T> memberRankTotal(organizationId:String,httpListener: HttpListener<T>?) {
        println("alex token = ***")
        val customerObserver: Observer<MemberScoreRankResponse> = object : Observer<MemberScoreRankResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: MemberScoreRankResponse) {
                if (t.code == 401) {
                    this@ApiManagerHelper.handle401()
                } else {
                    httpListener?.success(t as T)
                }
            }

            override fun onError(e: Throwable) {
                errorHandle(e)
                httpListener?.error(e)
            }

            override fun onComplete() {}
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(BaseApi::class.java)
                .memberRankTotal(SampleApplication.getApp().token,organizationId)
        ).subscribe(customerObserver)
    }
}
