/*
 * Holds the state of the verification-code screen. sendCode calls the send-code API, and a reply
 * with code 200 starts a countdown. A Handler reposts one runnable every second to run it. Each
 * tick updates timeString and isSendCode. stopDelay resets both and drops any pending posts. The
 * resend dialog calls sendCode again with the stored phone.
 */
package com.app.lingouu.function.register.code

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.SendCodeReqBean
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EnterCodeViewModel : ViewModel() {
    var activity: BaseActivity? = null
    var isSendCode: Boolean = false
    var timeString: ObservableField<String> = ObservableField()
    var phone: ObservableField<String> = ObservableField()
    var phoneString: ObservableField<String> = ObservableField()
    /**
     * Interval between countdown ticks, in milliseconds.
     */
    val STARTWAITTIME = 1000L //每隔1s
    var handler = Handler()
    /**
     * Seconds left. Each tick decrements it before display, so the first text shows 119 and the
     * 120th tick reaches 0.
     */
    var moveTime = 120 //延迟120s
    var runnable = Runnable {

        moveTime--
        timeString.set("${moveTime}S后重新发送")
        isSendCode = true
        // At zero the chain stops. stopDelay puts moveTime back to 120 and restores the get-code
        // label.
        if (moveTime == 0) {
            stopDelay()
        } else {
            next()
        }
    }

    fun startDelay() {
        // Clearing first means a second successful send restarts at 120 instead of running two
        // tick chains at once.
        stopDelay()
        // A delay of 0 runs the first tick at once. Each later tick is scheduled one second after
        // the last by next.
        handler.postDelayed(runnable, 0)
    }

    fun next() {
        handler.postDelayed(runnable, STARTWAITTIME)
    }

    fun stopDelay() {
        moveTime = 120
        isSendCode = false
        // Until the activity is assigned, this sets the label to null.
        timeString.set(activity?.getString(R.string.get_code))
        handler.removeCallbacksAndMessages(null)
    }

    fun sendCode(phone: String) {
        activity?.let {
            activity?.showDialog(it)
        }
        RetrofitFactory.apply(
            RetrofitFactory.getService(UserApi::class.java).sendCode(
                SendCodeReqBean(
                    phone = phone
                )
            )
        ).subscribe(object : Observer<BaseUserLoginResBean> {
            override fun onNext(t: BaseUserLoginResBean) {
                activity?.closeDialog()
                if (t.code == 200) {
                    startDelay()
                } else {
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                }
            }
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                activity?.closeDialog()
                MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
            }

            override fun onComplete() {

            }
        })
    }

    //确认是否重新发送验证码
    fun showClearCacheDialog(view: View) {
        val builder = AlertDialog.Builder(view.context)
        builder.setTitle(activity?.getString(R.string.tips))
        builder.setMessage(activity?.getString(R.string.ornot_sendcode))
        // The negative button carries the confirm label and resends to the stored phone. The
        // positive button only closes the dialog.
        builder.setNegativeButton(activity?.getString(R.string.sure)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            sendCode(phone.get()!!)
        }
        builder.setPositiveButton(activity?.getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        builder.create().show()
    }
}
