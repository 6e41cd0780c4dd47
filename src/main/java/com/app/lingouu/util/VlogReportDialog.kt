/*
 * Asks the user for report text and passes it to a Callback. Confirm rejects empty input with a
 * toast; otherwise it sends the text and dismisses. Cancel just dismisses, and the back key is
 * ignored.
 */
package com.app.lingouu.util

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.app.lingouu.R
import com.lljjcoder.style.citylist.Toast.ToastUtils

class VlogReportDialog(context:Context):BasePopDialog(context) {
    var callback:Callback?=null
    /**
     * JvmName gives this function a different JVM name so it does not clash with the setCallback
     * setter generated for the property.
     */
    @JvmName("callback") fun setCallback(c: Callback?) { callback = c }
    override fun init() {
        super.init()
        findViewById<TextView>(R.id.bt_confirm).setOnClickListener {
            // The check covers both a null text and a length of zero.
            if (findViewById<EditText>(R.id.edit).text==null||findViewById<EditText>(R.id.edit).text.length==0){
                ToastUtils.showShortToast(context,"请输入举报内容")
                return@setOnClickListener
            }
            callback?.onConfirm(findViewById<EditText>(R.id.edit).text.toString())
            dismiss()
        }
        findViewById<TextView>(R.id.bt_cancel).setOnClickListener {
            dismiss()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_vlog_report
    }

    override fun onBackPressed() {
        if (isShowing){

        }
    }

    interface Callback{
        fun onConfirm(s:String)
    }

}
