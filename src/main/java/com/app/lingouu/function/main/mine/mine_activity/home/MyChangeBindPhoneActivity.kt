/*
 * Lets the user replace the bound phone number in two steps: request a verification code for the
 * typed number, then submit the number and code together. A watcher on the phone field enables the
 * send button only while it holds text. A successful send starts a countdown driven by handler,
 * runnable and moveTime, and isSendCode blocks repeat requests while it runs. The change request
 * closes the screen whatever its outcome, and onDestroy drops any pending countdown ticks.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.ChangeBindingPhoneBean
import com.app.lingouu.data.SendCodeReqBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.http.RetrofitFactory
import com.app.lingouu.http.UserApi
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_change_phone.*

class MyChangeBindPhoneActivity : BaseActivity() {
    override fun initState(savedInstanceState: Bundle?, valueBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title)!!.apply {
            visibility = View.VISIBLE
            text = "更换手机"
        }
        initListener()
    }

    private fun initListener() {
        tv_input_phone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty input enables send_code with button_style8, and clearing the field
                // restores button_style7 and disables it.
                if (s!!.length > 0) {
                    send_code.setBackgroundResource(R.drawable.button_style8)
                    send_code.isEnabled = true
                } else {
                    send_code.setBackgroundResource(R.drawable.button_style7)
                    send_code.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        button3.setOnClickListener {
            changeBind()
        }
        textView70.setOnClickListener {
            showClearCacheDialog()
        }

        send_code.setOnClickListener {
            sendCode()
        }
    }

    // Milliseconds between countdown ticks; with moveTime starting at 120, the label counts down
    // from 119S to 1S over about two minutes.
    val STARTWAITTIME: Long = 1000
    var handler = Handler()
    var moveTime = 120

    // stopDelay runs first, so an earlier countdown is cancelled and moveTime is back at 120
    // before the first tick is posted with no delay.
    fun startDelay() {
        stopDelay()
        handler.postDelayed(runnable, 0)
    }

    // Each tick decrements before updating the label, so the first tick shows 119S. isSendCode is
    // set here, so it only becomes true once the countdown has started, not when the request is
    // made.
    var runnable = Runnable {
        moveTime--
        send_code.text = "${moveTime}S后重新发送"
        isSendCode = true
        // When the count reaches 0, stopDelay ends the countdown and restores the label in the
        // same tick; otherwise the next tick is scheduled one second later.
        if (moveTime == 0) {
            stopDelay()
        } else {
            next()
        }
    }

    fun next() {
        handler.postDelayed(runnable, STARTWAITTIME)
    }

    // Resets the counter, the send lock, the label and every pending callback on handler together.
    fun stopDelay() {
        moveTime = 120
        isSendCode = false
        send_code.text = getString(R.string.get_code)
        handler.removeCallbacksAndMessages(null)
    }

    var isSendCode = false
    //获取验证码
    fun sendCode() {
        // The empty check is repeated here because sendCode can also be reached from the
        // confirmation dialog, which does not depend on whether send_code is enabled.
        if (TextUtils.isEmpty(tv_input_phone.text.toString())) {
            MToast.show(this, getString(R.string.please_enter_phone))
            return
        }
        if (isSendCode) {
            return
        }
        showDialog(this@MyChangeBindPhoneActivity)

        RetrofitFactory.run {
            apply(
                getService(UserApi::class.java)
                    .sendCode(
                        SendCodeReqBean(
                            tv_input_phone.text.toString()
                        )
                    )
            )
        }.subscribe(object : Observer<BaseUserLoginResBean> {
            override fun onSubscribe(d: Disposable) {

            }

            // Only code 200 starts the countdown; any other code shows drop_line. The progress
            // dialog closes in both cases.
            override fun onNext(t: BaseUserLoginResBean) {
                if (t.code == 200) {
                    startDelay()
                } else {
                    MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
                }
                closeDialog()
            }

            override fun onError(e: Throwable) {
                closeDialog()
                MToast.show(SampleApplication.app.applicationContext, R.string.drop_line)
            }

            override fun onComplete() {

            }
        })
    }

    //更换绑定手机号
    fun changeBind() {
        if (TextUtils.isEmpty(textView13.text.toString())) {
            MToast.show(this, getString(R.string.please_enter_code))
            return
        }
        var changeBindingPhoneBean = ChangeBindingPhoneBean().apply {
            phone = tv_input_phone.text.toString()
            code = textView13.text.toString()
        }
        ApiManagerHelper.getInstance()
            .changeBindPhone(changeBindingPhoneBean, object : HttpListener<BaseRes2Bean> {
                // The screen finishes after any response: binding_success for code 200, and the
                // server's message otherwise.
                override fun success(ob: BaseRes2Bean) {
                    if (ob.code == 200) {
                        MToast.show(this@MyChangeBindPhoneActivity, getString(R.string.binding_success))
                    } else {
                        MToast.show(this@MyChangeBindPhoneActivity, ob.message)
                    }
                    finish()
                }

                // A failed request also finishes the screen, then shows binding_failed.
                override fun error(e: Throwable) {
                    finish()
                    MToast.show(this@MyChangeBindPhoneActivity, getString(R.string.binding_failed))
                }
            })
    }


    fun showClearCacheDialog() {
        // 创建构造器
        val builder =
            AlertDialog.Builder(this)
        // 设置参数
        builder.apply {
            setTitle(getString(R.string.tips))
            setMessage(getString(R.string.ornot_sendcode))
            // The sure label is on the negative button and triggers sendCode, while cancel is on
            // the positive button and only dismisses the dialog.
            setNegativeButton(
                getString(R.string.sure)
            ) { di, index ->
                di.dismiss()
                sendCode()
            }
            setPositiveButton(
                getString(R.string.cancel)
            ) { dia, index -> dia.dismiss() }
        }

        // 创建对话框
        builder.create().show()
    }

    // Pending ticks are removed so the runnable cannot update send_code after the activity is
    // destroyed.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getId(): Int {
        return R.layout.activity_change_phone
    }
}
