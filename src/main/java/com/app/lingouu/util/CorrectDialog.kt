/*
 * Error-report dialog that reuses the dialog_vlog_report layout with its own title and hint.
 * Confirm validates the text, passes it to the callback and closes; cancel just closes; the back
 * key is swallowed.
 */
package com.app.lingouu.util

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.app.lingouu.R
import com.lljjcoder.style.citylist.Toast.ToastUtils

/**
 * 纠错弹窗
 */
class CorrectDialog(context: Context) : BasePopDialog(context) {

    override fun onBackPressed() {
        // 返回键不关闭弹窗
        isShowing
    }

    override fun getLayout(): Int = R.layout.dialog_vlog_report

    var callback: Callback? = null

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.title).text = "纠错"
        findViewById<EditText>(R.id.edit).apply {
            hint = "填写纠错说明，10字以上才可提交"
        }
        findViewById<TextView>(R.id.bt_confirm).setOnClickListener {
            // The checks run in order: empty text gets one toast, then text under 10 characters
            // gets another, and both keep the dialog open. Nine characters fail and ten pass.
            if (findViewById<EditText>(R.id.edit)?.text.isNullOrEmpty()) {
                ToastUtils.showShortToast(context,"请输入纠错内容")
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.edit)?.text!!.length < 10){
                ToastUtils.showShortToast(context,"请输入10字以上的内容")
                return@setOnClickListener
            }

            // If no callback is set, a valid entry is dropped when the dialog closes.
            callback?.onConfirm(findViewById<EditText>(R.id.edit)?.text.toString())
            dismiss()
        }

        findViewById<TextView>(R.id.bt_cancel).setOnClickListener {
            dismiss()
        }
    }

    interface Callback {
        fun onConfirm(content: String)
    }

}
