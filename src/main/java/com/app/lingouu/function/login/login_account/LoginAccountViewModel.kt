/*
 * The view model backs the password-login screen: two observable flags drive the layout through
 * data binding, three handlers open third-party auth screens, and login builds a request and sends
 * it through the UserApi service. It reaches the screen only through the activity field, so the
 * owning activity must set that field before any handler runs, because login's reply callbacks
 * assert it is non-null. A reply with code 200 updates the app's login state and then requests
 * user info. Any other code shows the server message, and a transport error shows the dropped-line
 * text.
 */
package com.app.lingouu.function.login.login_account

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.data.loginType
import com.app.lingouu.function.QQAuthActivity
import com.app.lingouu.function.WBAuthActivity
import com.app.lingouu.function.WX2EntryActivity
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LoginAccountViewModel : ViewModel() {
    var showNext: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts false and is flipped only by eyeOnclick.
     */
    var eyetype: ObservableBoolean = ObservableBoolean(false)

    /**
     * Flips eyetype and swaps the tapped view's background to match: true pairs with the eye
     * image, false with close_eye. A tap from the start state therefore sets true and shows eye.
     */
    fun eyeOnclick(view: View) {
        if (eyetype.get()) {
            eyetype.set(false)
            view.setBackgroundResource(R.mipmap.close_eye)
        } else {
            eyetype.set(true)
            view.setBackgroundResource(R.mipmap.eye)
        }
    }

    /**
     * Set by the hosting activity in its initState; every handler here goes through it.
     */
    var activity: BaseActivity? = null
    fun qqLogin(view: View) {
        activity?.jumpActivity(QQAuthActivity::class.java, false)
    }

    fun wxLogin(view: View) {
        activity?.jumpActivity(WX2EntryActivity::class.java, false)
    }

    fun wbLogin(view: View) {
        activity?.jumpActivity(WBAuthActivity::class.java, false)
    }
    /**
     * Shows the dialog, fills a password-type request for the ANDROID login point with the
     * account, password, fixed version string and the app's MAC address, then subscribes to the
     * login call.
     */
    fun login(account: String, psd: String) {
        activity?.showDialog(activity!!)
        val bean = UserRequestBean()
        bean.loginPoint = "ANDROID"
        bean.loginType = loginType.PASSWORD.toString()
        bean.account = account
        bean.pwd = psd
        bean.version = "2.0.6"
        bean.mac = SampleApplication.app.macAddress
        RetrofitFactory.apply(
            RetrofitFactory.getService(UserApi::class.java).login(bean)
        )
            .subscribe(object : Observer<BaseUserLoginResBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    //抑可以用此做加载框
                }

                override fun onNext(t: BaseUserLoginResBean) {
                    activity?.closeDialog()

                    // Only code 200 counts as success; every other code goes to the toast with
                    // t.message.
                    if (t.code == 200) {
                        //请求成功
                        SampleApplication.app.changeLoginStatus(t.data)
                        // Runs after the login state has been stored from t.data.
                        BaseRetrofit.instance.getUserInfor(activity!!)
                    } else {
                        MToast.show(activity!!, t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // The dialog is closed on both the success and the error path.
                    activity?.closeDialog()
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                }
            })
    }
}
