/*
 * Centered notice dialog whose confirm text runs the optional callback and then dismisses. The
 * click handler is wired in init, after onCreate has set the layout, so callback can be set any
 * time before the tap.
 */
package com.app.lingouu.util

import android.content.Context
import android.widget.TextView
import com.app.lingouu.R

/**
 * 作弊提示弹窗
 */
class CheatHintDialog(context: Context): BasePopDialog(context) {

    override fun getLayout(): Int {
        return R.layout.dialog_cheat_hint
    }

    var callback:Callback? = null

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
    }

    interface Callback{
        fun onConfirm()
    }
}
