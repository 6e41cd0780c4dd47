/*
 * Drives the verification-code screen: sending codes, running a resend countdown and submitting
 * the bind request. A successful send starts a Handler-driven countdown that updates timeString
 * once a second and keeps isSendCode true, so further sendCode calls return early until it ends or
 * stopDelay resets it. The activity field must be set before use, since dialogs, strings and
 * toasts go through it.
 */
package com.app.lingouu.function.binding.code

import android.app.AlertDialog
import android.os.Handler
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.BindPhoneReqBean
import com.app.lingouu.data.SendCodeReqBean
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BindingCodeViewModel : ViewModel() {
    var activity: BaseActivity? = null
    var isSendCode = false
    var timeString = ObservableField<String>()
    var phone = ObservableField<String>()
    var phoneString = ObservableField<String>()
    val STARTWAITTIME: Long = 1000
    var handler: Handler = Handler()
    var moveTime = 120
    /**
     * Each tick lowers moveTime and re-posts itself after STARTWAITTIME. Starting from 120, the
     * first, immediate tick shows 119; the tick that reaches 0 comes 119 seconds later and calls
     * stopDelay, which at once replaces the text with the get-code label.
     */
    var runnable = Runnable {
        moveTime--
        timeString.set(moveTime.toString() + "S后重新发送")
        isSendCode = true
        if (moveTime == 0) {
            stopDelay()
        } else {
            next()
        }
    }

    /**
     * Resetting first clears earlier ticks so two countdowns never run on the handler together.
     */
    fun startDelay() {
        stopDelay()
        handler.postDelayed(runnable, 0)
    }

    fun next() {
        handler.postDelayed(runnable, STARTWAITTIME)
    }

    fun stopDelay() {
        moveTime = 120
        isSendCode = false
        timeString.set(activity?.getString(R.string.get_code))
        // Passing null drops every pending post on this handler, which here only ever carries
        // runnable.
        handler.removeCallbacksAndMessages(null)
    }

    fun sendCode(phone: String) {
        if (isSendCode)
            return
        activity?.showDialog(activity!!)
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).sendCode(SendCodeReqBean(phone)))
            .subscribe(object :
                Observer<BaseUserLoginResBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Only code 200 starts the countdown; any other code shows the drop_line message,
                // and the dialog is closed either way.
                override fun onNext(t: BaseUserLoginResBean) {
                    println("tester string " + Gson().toJson(t))
                    if (t.code == 200) {
                        startDelay()
                    } else {
                        MToast.show(
                            SampleApplication.app.applicationContext,
                            R.string.drop_line
                        )
                    }
                    activity?.closeDialog()
                }

                override fun onError(e: Throwable) {
                    activity?.closeDialog()
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                }

            })

    }

    fun showClearCacheDialog(view: View) {
        var builder = AlertDialog.Builder(view.context)
        builder.setTitle(activity?.getString(R.string.tips))
        builder.setMessage(activity?.getString(R.string.ornot_sendcode))
        //监听
        builder.setNegativeButton(
            activity?.getString(R.string.sure)
        ) { dialog, which ->
            dialog.dismiss()
            // Clearing the guard lets the resend through during a running countdown; a successful
            // send then restarts the countdown from 120.
            isSendCode = false
            sendCode(phone.get()!!)
        }
        builder.setPositiveButton(
            activity?.getString(R.string.cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    fun bind(bindPhoneReqBean: BindPhoneReqBean) {
        RetrofitFactory.apply(RetrofitFactory.getService(UserApi::class.java).bindPhone(bindPhoneReqBean))
            .subscribe(object :
                Observer<BaseUserLoginResBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseUserLoginResBean) {
                    // On success the returned login data becomes the app's login state, user info
                    // is fetched through the activity, and thirdLoginstatus is set to -1.
                    if (t.code == 200) {
                        SampleApplication.app.changeLoginStatus(t.data!!)
                        BaseRetrofit.instance.getUserInfor(activity!!)
                        SampleApplication.thirdLoginstatus = -1
                    } else {
                        MToast.show(activity!!, t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    MToast.show(activity!!, activity!!.getString(R.string.drop_line))
                }

            })
    }
}
