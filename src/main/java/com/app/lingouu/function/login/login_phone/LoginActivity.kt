/*
 * The screen handles phone-number and SMS-code login. Its binding gets two view models: the
 * LoginAccountViewModel shared with the password screen and a LoginViewModel that sends codes,
 * holds the code-button text and performs the code login. Both receive this activity before they
 * are bound. Listeners send a code, switch to password login, open registration, or run
 * checkInfor. onDestroy calls stopDelay on LoginViewModel.
 */
package com.app.lingouu.function.login.login_phone

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.databinding.ActivityLoginBinding
import com.app.lingouu.function.login.login_account.LoginAccountViewModel
import com.app.lingouu.function.register.phone.EnterPhoneActivity
import com.app.lingouu.util.MToast

class LoginActivity : BaseActivity() {
    lateinit var loginActivityLoginBinding: ActivityLoginBinding
    lateinit var countModel: LoginAccountViewModel
    lateinit var myViewModel: LoginViewModel

    override fun getId(): Int {
        return R.layout.activity_login
    }


    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        setLoginActivity(true)
        loginActivityLoginBinding = binding as ActivityLoginBinding
        // Both come from the same provider for this activity, so each keeps its state across
        // configuration changes.
        countModel = ViewModelProviders.of(this).get(LoginAccountViewModel::class.java)
        myViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // Both activity fields are set before the binding is given the models.
        countModel.activity = this
        myViewModel.activity = this
        loginActivityLoginBinding.viewCountmodel = countModel
        loginActivityLoginBinding.viewmodel = myViewModel
        initView()
        initListener()
    }

    private fun initView() {
        // Resets the code button text to get_code and hides showTiaoguo each time initState runs.
        myViewModel.timeString.set(getString(R.string.get_code))
        myViewModel.showTiaoguo.set(false)
    }

    private fun initListener() {
        //发送验证码
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            // An empty phone shows the account prompt and no code is requested.
            if (TextUtils.isEmpty(phone)) {
                MToast.show(this, getString(R.string.please_enter_account))
                // Leaves only this click lambda, not initListener.
                return@setOnClickListener
            }
            //短信验证码获取
            myViewModel.sendCode(phone)
        }
        findViewById<TextView>(R.id.textView6).setOnClickListener {
            jumpActivity(LoginAccountActivity::class.java, true)
        }
        findViewById<TextView>(R.id.fast_register).setOnClickListener {
            // Unlike the account screen's register link, no type extra is added here.
            jumpActivity(EnterPhoneActivity::class.java, false)
        }
        findViewById<Button>(R.id.button3).setOnClickListener {
            checkInfor()
        }
    }


    /**
     * Phone is checked before code, so with both empty only the phone prompt appears. The raw
     * field text is passed to login untrimmed.
     */
    fun checkInfor() {
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val code = findViewById<EditText>(R.id.et_code).text.toString()

        if (TextUtils.isEmpty(phone)) {
            MToast.show(this, getString(R.string.please_enter_account))
            return
        }
        if (TextUtils.isEmpty(code)) {
            MToast.show(this, getString(R.string.please_enter_code))
            return
        }
        myViewModel.login(phone, code)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy.
        myViewModel.stopDelay()
    }


}
