/*
 * Collects name, unit, class, job and phone for a sign-up and hands them to a Callback as a
 * SignUpRequest. init watches all five fields with RxTextView and keeps the confirm button greyed
 * and unclickable while any of them is empty. A confirm tap checks the phone number's length and
 * then its pattern before building the request, and tv_finish forwards to onFinish. The dialog
 * never dismisses itself and does not close on outside touches or the back key, so the Callback
 * decides when it goes away.
 */
package com.app.lingouu.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.app.lingouu.R
import com.app.lingouu.data.SignUpRequest
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.functions.Function5
import java.util.regex.Matcher
import java.util.regex.Pattern

class SignInDialog(context:Context):BasePopDialog(context){
    var request: SignUpRequest? = null
    var callback:Callback?=null
    @SuppressLint("CheckResult")
    override fun init() {
        super.init()
        setCanceledOnTouchOutside(false)
        var text_name = RxTextView.textChanges(findViewById(R.id.et_name))
        var text_unit = RxTextView.textChanges(findViewById(R.id.et_unit))
        var text_class = RxTextView.textChanges(findViewById(R.id.et_class))
        var text_job = RxTextView.textChanges(findViewById(R.id.et_job))
        var text_phone = RxTextView.textChanges(findViewById(R.id.et_phone))
        // Emits true while any field is still empty
        Observable.combineLatest(text_name,text_unit,text_class,text_job,text_phone,Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean> { mName, mUnit, mClass, mJob, mPhone -> mName.isEmpty() || mUnit.isEmpty() || mClass.isEmpty() || mJob.isEmpty() || mPhone.isEmpty() }).subscribe {
            val confirmButton: Button = findViewById<Button>(R.id.bt_confirm)
            if (it){
                confirmButton.background=confirmButton.context.getDrawable(R.drawable.button_style26)
                confirmButton.isClickable=false
            }else{
                confirmButton.background=confirmButton.context.getDrawable(R.drawable.button_style25)
                confirmButton.isClickable=true
            }
        }
        // setOnClickListener makes a view clickable, so the state chosen by the subscription is
        // saved here and restored right after the listener is set.
        val wasClickable = findViewById<Button>(R.id.bt_confirm).isClickable
        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            // A 10-digit entry gets the length message and never reaches the pattern check.
            if (findViewById<EditText>(R.id.et_phone).length()!=11){
                Toast.makeText(context,"手机号位数不够",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!isMobileNO(findViewById<EditText>(R.id.et_phone).text.toString())){
                Toast.makeText(context,"请输入正确的手机号",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Without a callback the tap does nothing, and the fields keep their text.
            callback?.let {
                SignUpRequest().apply {
                    job =  findViewById<EditText>(R.id.et_job).text.toString()
                    phone =  findViewById<EditText>(R.id.et_phone).text.toString()
                    department =  findViewById<EditText>(R.id.et_class).text.toString()
                    name =  findViewById<EditText>(R.id.et_name).text.toString()
                    organization  =  findViewById<EditText>(R.id.et_unit).text.toString()
                }.let { it1 -> it.onConfirm(it1) }
            }
        }
        findViewById<Button>(R.id.bt_confirm).isClickable = wasClickable
        findViewById<TextView>(R.id.tv_finish).setOnClickListener{
            callback?.onFinish()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_signin
    }

    /**
     * super is not called, so the back key never closes the dialog.
     */
    override fun onBackPressed() {
        if (isShowing){

        }
    }
    interface Callback{
        fun onConfirm(request: SignUpRequest)
        fun onFinish()
    }
    /**
     * Accepts exactly 11 digits, starting with 1 and then a digit from 3 to 9. For example,
     * "15000000000" passes and "12000000000" fails at the second digit.
     */
    fun isMobileNO(mobiles: String?): Boolean {
        val p: Pattern = Pattern.compile("^[1][3-9][0-9]{9}$")
        val m: Matcher = p.matcher(mobiles)
        return m.matches()
    }
}
