/*
 * Second step of phone registration. On start it has the view model send a code to the phone from
 * the intent and shows where it was sent. On next, it forwards the phone, the typed code and the
 * registration type to the password screen. The view model's countdown is stopped when the screen
 * is destroyed.
 */
package com.app.lingouu.function.register.code

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.databinding.ActivityRegisterCodeBinding
import com.app.lingouu.function.register.psd.EnterPsdActivity
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil

import kotlinx.android.synthetic.main.activity_register_code.*

class EnterCodeActivity : BaseActivity() {
    lateinit var activityRegisterCodeBinding: ActivityRegisterCodeBinding
    lateinit var viewModel: EnterCodeViewModel
    override fun getId(): Int {
        return R.layout.activity_register_code
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        setLoginActivity(true)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        activityRegisterCodeBinding = binding as ActivityRegisterCodeBinding
        viewModel = ViewModelProviders.of(this).get(EnterCodeViewModel::class.java)
        // The view model uses the activity for its loading dialog and strings, so it is set before
        // any send.
        viewModel.activity = this
        activityRegisterCodeBinding.setViewModer(viewModel)

        // A code is sent only when a phone extra exists. Without it, phone stays unset and the
        // next screen receives a null phone.
        if (intent.getStringExtra("phone") != null) {
            viewModel.sendCode(intent.getStringExtra("phone")!!)
            viewModel.phone.set(intent.getStringExtra("phone")!!)
            viewModel.phoneString.set(
                getString(R.string.code_already_send_to) + intent.getStringExtra("phone")
            )
        }
        initListener()
    }

    private fun initListener() {
        code_next.setOnClickListener {
            val code = editText3.text.toString()
            // Only emptiness is checked here. Any non-empty text is passed on as the code.
            if (TextUtils.isEmpty(code)) {
                MToast.show(this, getString(R.string.please_enter_code))
                return@setOnClickListener
            }
            val intent = Intent(this, EnterPsdActivity::class.java)
            intent.putExtra("phone", viewModel.phone.get())
            intent.putExtra("code", code)
            // The type falls back to 1 when the intent that started this screen has no type extra.
            intent.putExtra("type", getIntent().getIntExtra("type", 1))
            jumpActivity(intent, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending countdown ticks so the handler stops posting after the screen is gone.
        viewModel.stopDelay()
    }
}
