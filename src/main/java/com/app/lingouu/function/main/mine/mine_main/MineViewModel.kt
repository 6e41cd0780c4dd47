/*
 * Holds the state behind the "mine" screen: observable fields and LiveData that a bound view
 * reads. The values come from the app-wide login state and from network calls. initInfo copies the
 * nickname and avatar from the user info cached in SampleApplication. getInfo fetches fresh info
 * with the stored token, caches it on success, and then calls initInfo so the fields match the new
 * data. verifyInfo, updateMessage and myOrganizationList each send one request and publish the
 * result with postValue, which works from whatever thread the callback runs on.
 */
package com.app.lingouu.function.main.mine.mine_main

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes4Bean
import com.app.lingouu.data.MyOrganizationAppListResponse
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.UserVerifyInfoAppResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MineViewModel : ViewModel() {
    val TAG = "MineViewModel"

    var userName = ObservableField<String>()
    var showMyHomePage = ObservableBoolean()
    var headUrl = ObservableField<String>()
    /**
     * These three LiveData fields are filled only from network callbacks, so observers see just
     * the latest posted value.
     */
    var verifyBean = MutableLiveData<UserVerifyInfoAppResponse>()
    var ownInfoBean = MutableLiveData<OwnInfor>()
    var messageBean = MutableLiveData<Boolean>()

    /**
     * Stops updateMessage from starting a second unread-message check while one is still pending;
     * it is set after the request is issued and cleared in both callbacks.
     */
    var isRequest = false

    /**
     * Holds the last organization list from myOrganizationList; it stays null until a success
     * callback arrives, and errors leave it unchanged.
     */
    var organizationData: MyOrganizationAppListResponse? = null

    var activity: BaseActivity? = null

    fun initInfo() {
        // The avatar is cleared first so the logged-out branch, or missing cached info, leaves no
        // old avatar behind.
        headUrl.set("")
        // When the user is logged in but userInfor is null, userName keeps its previous value
        // while the home page entry is still shown.
        if (SampleApplication.app.loginStatus) {
            SampleApplication.app.userInfor?.let {
                userName.set("Demo User")
                userName.set(it.data.nickname)
                headUrl.set(it.data?.avatar)
            }
            showMyHomePage.set(true)
        } else {
            userName.set("请先登陆")
            showMyHomePage.set(false)
        }
    }

    fun verifyInfo() {
        ApiManagerHelper.getInstance().verifyInfo(object : HttpListener<UserVerifyInfoAppResponse> {
            override fun success(ob: UserVerifyInfoAppResponse) {
                // Only code 200 is posted; other codes and transport errors are just logged, so
                // observers keep whatever value they had.
                if (ob.code == 200) {
                    verifyBean.postValue(ob)
                } else {
                    Log.e(TAG, "获取用户认证信息失败")
                }
            }

            override fun error(e: Throwable) {
                Log.e(TAG, "获取用户认证信息失败/" + e)
            }
        })
    }

    fun getInfo() {
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).getInfor(SampleApplication.app.token)).subscribe(object : Observer<OwnInfor> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: OwnInfor) {
                // On 200 the info is cached through saveUserInfor; on any other code the same
                // object is still posted, with balance and integral set to zero first.
                if (t.code == 200) {
                    SampleApplication.app.saveUserInfor(t)
                } else {
                    t.data.balance = 0.0
                    t.data.integral = 0
                }
                ownInfoBean.postValue(t)
                // Runs after the cache update, so initInfo reads the name and avatar that were
                // just saved.
                initInfo()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                initInfo()
                // On failure observers still get an object: a new OwnInfor with balance 0.0 and
                // integral 0.
                ownInfoBean.postValue(OwnInfor().apply {
                    data.balance = 0.0
                    data.integral = 0
                })
            }

        })
    }

    fun updateMessage() {
        if (isRequest) {
            return
        }
        ApiManagerHelper.getInstance().hasMessage(object : HttpListener<BaseRes4Bean> {
            override fun success(ob: BaseRes4Bean) {
                if (ob.code == 200) {
                    // A data value of 0 posts false and any other value posts true, for example 3
                    // gives true; a non-200 code or an error also posts false.
                    if (ob.data == 0) {
                        messageBean.postValue(false)
                    } else {
                        messageBean.postValue(true)
                    }
                } else {
                    messageBean.postValue(false)
                }
                isRequest = false
            }

            override fun error(e: Throwable) {
                messageBean.postValue(false)
                isRequest = false
            }
        })
        isRequest = true
    }

    fun myOrganizationList() {
        ApiManagerHelper.getInstance().myOrganizationList(object : HttpListener<MyOrganizationAppListResponse> {
            override fun success(ob: MyOrganizationAppListResponse) {
                organizationData = ob
            }

            override fun error(e: Throwable) {

            }
        })
    }
}
