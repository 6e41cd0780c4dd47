/*
 * Collects a phone number and passes it on to the code-entry screen. getId supplies the layout,
 * and initState sets a white status bar and wires the two click handlers. The submit handler
 * rejects empty or badly formatted input with a toast, and otherwise starts BindingCodeActivity
 * with the number attached.
 */
package com.app.lingouu.function.binding.phone

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.function.binding.code.BindingCodeActivity
import com.app.lingouu.util.MToast
import com.app.lingouu.util.RegularUtil
import com.app.lingouu.util.StateBarUtil

/**
 * 类说明:绑定手机页面
 */
class BindingPhoneActivity:BaseActivity(){
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        setLoginActivity(true)
        StateBarUtil.setStatusBarColor(this,Color.WHITE)
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            findViewById<EditText>(R.id.et_phone).setText("")
        }
        findViewById<Button>(R.id.button2).setOnClickListener {
            val s = findViewById<EditText>(R.id.et_phone).text.toString()
            // Empty input stops here, so checkPhone is never called with an empty string. Text
            // made only of spaces is not empty, so it goes on to the format check.
            if(TextUtils.isEmpty(s)) {
                MToast.show(this,getString(R.string.please_enter_phone))
                return@setOnClickListener
            }
            if(RegularUtil.checkPhone(s)){
                val intent = Intent(this, BindingCodeActivity::class.java)
                // The number is sent under the extra key "phone", so anything that reads this
                // intent has to use the same key.
                intent.putExtra("phone",s)
                jumpActivity(intent,false)
            }else{
                MToast.show(this,getString(R.string.error_enter_phone))
            }
        }
    }

    override fun getId(): Int {
        return R.layout.activity_binding_phone
    }


}
