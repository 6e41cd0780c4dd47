/*
 * Drives phone login. sendCode asks the server for an SMS code and, on a 200 reply, starts a
 * one-second countdown on handler that writes the remaining seconds into timeString. login sends
 * the phone and code; on a 200 reply it stops the countdown, stores the login data and loads the
 * user info. Both calls show a dialog on activity first and close it in onNext or in the shared
 * LoginObserver.onError. login dereferences activity with !! in onNext, so activity must be set by
 * then.
 */
package com.app.lingouu.function.login.login_phone

import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.SendCodeReqBean
import com.app.lingouu.data.UserRequestBean
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Phone + SMS code login: sends the code (then a 120 s resend countdown in timeString) and logs in
 * with loginType "CODE", the code travelling as pwd.
 */
class LoginViewModel : ViewModel() {
    var activity: BaseActivity? = null
    var timeString: ObservableField<String> = ObservableField()
    var showTiaoguo: ObservableBoolean = ObservableBoolean(false)
    /**
     * Handler() binds to the looper of the thread that creates the view model, so runnable runs on
     * that thread.
     */
    private val handler = Handler()
    /**
     * 120 doubles as the idle marker: sendCode only proceeds while moveTime is 120.
     */
    private var moveTime = 120
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            moveTime--
            timeString.set("${moveTime}S后重新发送")
            // Trace: handler.post runs the first pass at once, taking 120 to 119. Each later pass
            // comes 1000 ms after the previous one, so the 120th pass reaches 0 and calls
            // stopDelay, which overwrites the last countdown text.
            if (moveTime == 0) stopDelay() else handler.postDelayed(this, 1000L)
        }
    }

    fun stopDelay() {
        moveTime = 120
        timeString.set(activity?.getString(R.string.get_code))
        // Removes every pending callback on this handler, which ends any countdown chain.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Does nothing while a countdown runs.
     */
    fun sendCode(phone: String) {
        // Any other value means a countdown is running, so no request is made and no dialog is
        // shown.
        if (moveTime != 120) return
        activity?.showDialog(activity)
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).sendCode(SendCodeReqBean(phone = phone)))
            .subscribe(object : LoginObserver() {
                override fun onNext(t: BaseUserLoginResBean) {
                    activity?.closeDialog()
                    if (t.code == 200) {
                        // Resetting first leaves a single runnable chain before the countdown
                        // starts.
                        stopDelay()
                        handler.post(runnable)
                    } else {
                        MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                    }
                }
            })
    }

    fun login(phone: String, code: String) {
        activity?.showDialog(activity)
        val bean = UserRequestBean()
        bean.loginPoint = "ANDROID"
        bean.loginType = "CODE"
        bean.account = phone
        bean.pwd = code
        bean.version = "2.0.6"
        bean.mac = SampleApplication.app.getMacAddress()
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).login(bean))
            .subscribe(object : LoginObserver() {
                override fun onNext(t: BaseUserLoginResBean) {
                    activity?.closeDialog()
                    if (t.code == 200) {
                        stopDelay()
                        // A null data becomes empty before it is stored.
                        SampleApplication.app.changeLoginStatus(t.data.orEmpty())
                        // Throws if activity is null at this point.
                        BaseRetrofit.instance.getUserInfor(activity!!)
                    } else {
                        MToast.show(activity!!, t.message.orEmpty())
                    }
                }
            })
    }

    /**
     * Declared inner so the callbacks can reach activity; each request supplies its own onNext.
     */
    private abstract inner class LoginObserver : Observer<BaseUserLoginResBean> {
        override fun onSubscribe(d: Disposable) {}

        override fun onError(e: Throwable) {
            activity?.closeDialog()
            MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
        }

        override fun onComplete() {}
    }
}
