/*
 * Lets the signed-in user change their password. A button click runs changePsd, which reads the
 * old, new and confirmation fields and checks them in a fixed order. If every check passes, it
 * sends a modify request with the old password, the new one and the phone number of the stored
 * user. On success it clears the saved login, so the user has to sign in again, and closes the
 * screen.
 */
package com.app.lingouu.function.main.mine.mine_activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.ModifyPassWordReqBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil

class ChargePsdActivity : BaseActivity() {
    override fun getId(): Int = R.layout.activity_change_psd

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = getString(R.string.change_psd)
        // The button is the only path into changePsd from this screen.
        findViewById<View>(R.id.button3).setOnClickListener { changePsd() }
    }

    fun changePsd() {
        val oldPsd = findViewById<EditText>(R.id.input_oldpsw_edt).text.toString()
        val newPsd = findViewById<EditText>(R.id.input_new_edt).text.toString()
        val confirmPsd = findViewById<EditText>(R.id.confirm_new_edt).text.toString()
        // Each check shows its own toast and returns, so the user only ever sees the first rule
        // that fails.
        if (TextUtils.isEmpty(oldPsd)) {
            MToast.show(this, getString(R.string.reset_input_old_psw))
            return
        }
        if (TextUtils.isEmpty(newPsd)) {
            MToast.show(this, getString(R.string.reset_input_new_psw))
            return
        }
        // Password must be 6 to 16 characters long
        if (newPsd.length !in 6..16) {
            MToast.show(this, getString(R.string.register_psw_rule_tip))
            return
        }
        if (TextUtils.isEmpty(confirmPsd)) {
            MToast.show(this, getString(R.string.reset_confirm_psw))
            return
        }
        // A short or long confirmation gets its own rule tip here, before the two fields are
        // compared.
        if (confirmPsd.length !in 6..16) {
            MToast.show(this, getString(R.string.register_confirm_psw_rule_tip))
            return
        }
        if (confirmPsd != newPsd) {
            MToast.show(this, "两次输入的密码不一致")
            return
        }

        val bean = ModifyPassWordReqBean()
        bean.oldPassword = oldPsd
        // Sending confirmPsd is the same as sending newPsd, because the equality check above has
        // already passed.
        bean.password = confirmPsd

        // If no user info is stored, phone is null and is set on the request as it is.
        val phone = SampleApplication.app.getUserInfor()?.data?.phone
        bean.phone = phone
        ApiManagerHelper.instance.modifyPassword(bean, object : HttpListener<BaseRes2Bean> {
            override fun success(ob: BaseRes2Bean) {
                MToast.show(this@ChargePsdActivity, "修改成功重新登陆")
                // Clearing the stored login before finish forces a new sign-in with the changed
                // password.
                SampleApplication.app.removeLoginInfor()
                println("devuser removeLoginInfor chargepsdactivity")
                this@ChargePsdActivity.finish()
            }

            override fun error(e: Throwable) {
            }
        })
    }
}
