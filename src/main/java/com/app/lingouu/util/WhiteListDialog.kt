/*
 * Collects a phone number and an SMS code and passes them to a Callback as a
 * CheckWhiteListRequest. The confirm button stays disabled until both fields are filled. tv_verify
 * asks the Callback for a code unless a countdown is running. startDelay runs a countdown on
 * tv_verify through a Handler, during which isSendCode blocks new requests. stopDelay, also called
 * from onStop, cancels the countdown and restores the label. Outside touches and the back key do
 * not close the dialog.
 */
package com.app.lingouu.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.app.lingouu.R
import com.app.lingouu.data.CheckWhiteListRequest
import com.app.lingouu.data.SendSmsCodeRequest
import com.app.lingouu.data.SignUpRequest
import com.jakewharton.rxbinding2.widget.RxTextView
import com.marvhong.videoeditor.utils.UIUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class WhiteListDialog(context:Context):BasePopDialog(context) {
    var request: SignUpRequest? = null
    var callback:Callback?=null
    /**
     * Assigned in init, so reading it before init throws.
     */
    lateinit var editText_verity: EditText
    @SuppressLint("CheckResult")
    override fun init() {
        super.init()
        setCanceledOnTouchOutside(false)
        editText_verity = findViewById(R.id.et_verity)
        var text_phone = RxTextView.textChanges(findViewById(R.id.et_phone))
        var text_verify = RxTextView.textChanges(findViewById(R.id.et_verity))
        // Emits true while the phone number or the code is still empty
        Observable.combineLatest(text_phone,text_verify,BiFunction<CharSequence, CharSequence, Boolean> { mPhone, mVerity -> mVerity.isEmpty() || mPhone.isEmpty() }).subscribe {
            val confirmButton: Button = findViewById<Button>(R.id.bt_confirm)
            if (it){
                confirmButton.background=confirmButton.context.getDrawable(R.drawable.button_style26)
                confirmButton.isClickable=false
            }else{
                confirmButton.background=confirmButton.context.getDrawable(R.drawable.button_style25)
                confirmButton.isClickable=true
            }
        }
        findViewById<TextView>(R.id.tv_verify).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString())){
               MToast.show(context, "请输入手机号");
                return@setOnClickListener
            }
            // Set by startDelay and cleared by stopDelay, so taps are ignored until the countdown
            // ends.
            if (isSendCode){
                return@setOnClickListener
            }

            callback?.run {
                SendSmsCodeRequest().apply {
                    phone = findViewById<EditText>(R.id.et_phone).text.toString()
                }.let { it1 -> getVerity(it1) }
            }
        }
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            callback?.run {
                CheckWhiteListRequest().apply {
                    phone = findViewById<EditText>(R.id.et_phone).text.toString()
                    code = findViewById<EditText>(R.id.et_verity).text.toString()
                }.let { it1 -> onConfirm(it1) }
            }
        }
        // setOnClickListener above made the button clickable again, so it is disabled here until
        // the subscription next emits.
        findViewById<Button>(R.id.bt_confirm).isClickable = false
        findViewById<TextView>(R.id.tv_finish).setOnClickListener{
            callback?.onFinish()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_white_list
    }

    override fun onBackPressed() {
        if (isShowing){

        }
    }
    interface Callback{
        fun onConfirm(request: CheckWhiteListRequest)
        fun getVerity(request: SendSmsCodeRequest)
        fun onFinish()
    }

    override fun onStop() {
        super.onStop()
        // Removing pending posts here keeps the runnable from updating the label after the dialog
        // stops.
        stopDelay()
    }

    var handler: Handler = Handler()
    /**
     * Seconds left; runnable decrements it and stopDelay resets it to 120.
     */
    var moveTime = 120
    val STARTWAITTIME: Long = 1000

    /**
     * Stopping first clears any running countdown, so a second call restarts from 120 instead of
     * running two countdowns at once.
     */
    fun startDelay() {
        stopDelay()
        isSendCode=true
        // A zero delay makes the first tick show "119S" right away.
        handler.postDelayed(runnable, 0)
    }
    var isSendCode=false
    fun next() {
        handler.postDelayed(runnable, STARTWAITTIME)
    }
    fun stopDelay() {
        moveTime = 120
        isSendCode = false
        findViewById<TextView>(R.id.tv_verify).setText(UIUtils.getString(R.string.get_code))
        handler.removeCallbacksAndMessages(null)
    }

    // Counts down once per second and shows the remaining seconds
    var runnable: Runnable = Runnable before@{
        moveTime--
        findViewById<TextView>(R.id.tv_verify).setText("" + moveTime + "S")
        if (moveTime == 0) {
            stopDelay()
            return@before
        }
        next()
    }
}
