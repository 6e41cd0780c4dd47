/*
 * The screen handles account-and-password login. getId supplies the layout, and initState receives
 * its binding, marks this as a login activity, and wires a LoginAccountViewModel into the binding.
 * initState also hands the view model this activity, which the view model uses for dialogs, toasts
 * and navigation. Click listeners lead to the phone-code screen, to EnterPhoneActivity with a type
 * extra, or to checkInfor, which checks both fields before calling login.
 */
package com.app.lingouu.function.login.login_phone

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.databinding.ActivityAccountLoginBinding
import com.app.lingouu.function.login.login_account.LoginAccountViewModel
import com.app.lingouu.function.register.phone.EnterPhoneActivity
import com.app.lingouu.util.MToast

class LoginAccountActivity : BaseActivity(), View.OnClickListener {
    lateinit var loginBinding: ActivityAccountLoginBinding
    lateinit var viewModel: LoginAccountViewModel

    override fun getId(): Int {
        return R.layout.activity_account_login
    }

    override fun onClick(v: View?) {

    }


    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        setLoginActivity(true)
        // The cast throws if the binding is not for activity_account_login, so it must match
        // getId.
        loginBinding = binding as ActivityAccountLoginBinding
        // The view model is scoped to this activity and can outlive a configuration change, which
        // is why activity is reassigned on every initState.
        viewModel = ViewModelProviders.of(this).get(LoginAccountViewModel::class.java)
        // Set before the binding gets the view model, so bound handlers never see a null activity
        // from this screen.
        viewModel.activity = this
        loginBinding.viewModel = viewModel
        initView()
        initListener()
    }

    private fun initListener() {
        loginBinding.textView10.setOnClickListener {
            jumpActivity(LoginActivity::class.java, true)
        }
        findViewById<TextView>(R.id.forget_psd).setOnClickListener {
            val intent = Intent(this, EnterPhoneActivity::class.java)
            // The two EnterPhoneActivity links differ only in this extra: 0 here for forgotten
            // password, 1 for fast register.
            intent.putExtra("type", 0)
            jumpActivity(intent, false)
        }
        findViewById<TextView>(R.id.account_fast_register).setOnClickListener {
            val intent = Intent(this, EnterPhoneActivity::class.java)
            intent.putExtra("type", 1)
            jumpActivity(intent, false)
        }
        findViewById<Button>(R.id.button3).setOnClickListener {
            checkInfor()
        }
    }

    private fun initView() {
        viewModel.showNext.set(false)
    }

    /**
     * Account is checked before password, so with both empty only the account prompt appears.
     * isEmpty does not trim, so a field holding only spaces passes.
     */
    fun checkInfor() {
        val account = findViewById<EditText>(R.id.et_account).text.toString()
        val psd = findViewById<EditText>(R.id.et_psd).text.toString()
        if (TextUtils.isEmpty(account)) {
            MToast.show(this, getString(R.string.please_enter_account))
            return
        }
        if (TextUtils.isEmpty(psd)) {
            MToast.show(this, getString(R.string.please_enter_password))
            return
        }
        viewModel.login(account, psd)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
