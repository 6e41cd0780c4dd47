/*
 * A password prompt that outside touches and the back key cannot close. Its confirm button becomes
 * usable only while the field holds text. Confirm passes the text to onConfirm, and the finish
 * label calls onFinish. Neither handler dismisses the dialog, so the callback has to close it.
 */
package com.app.lingouu.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.app.lingouu.R

class PasswordDialog(context: Context) : BasePopDialog(context){

    override fun getLayout(): Int {
        return R.layout.dialog_password
    }

    var callback:Callback?=null

    override fun init() {
        super.init()
        setCanceledOnTouchOutside(false)

        findViewById<EditText>(R.id.edit).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val button = findViewById<Button>(R.id.bt_confirm)
                //提交按钮状态变幻
                if(p0== null || p0.isEmpty()){
                    button.isClickable=false
                    button.background = button.context.getDrawable(R.drawable.button_style26)
                }else{
                    button.isClickable=true
                    button.background = button.context.getDrawable(R.drawable.button_style25)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            callback?.onConfirm(findViewById<EditText>(R.id.edit).text.toString())
        }
        // Must follow setOnClickListener, which makes a view clickable. onTextChanged has not run
        // yet, so this sets the starting state.
        findViewById<Button>(R.id.bt_confirm).isClickable = false
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            callback?.onFinish()
        }

    }

    //屏蔽返回键,弹窗不会被关闭
    override fun onBackPressed() {
       // The empty body and missing super call mean back presses do nothing.
       if(isShowing){

       }
    }


    interface Callback{
        fun onConfirm(psd:String)
        fun onFinish()
    }

}
