/*
 * A confirm or cancel dialog on top of BasePopDialog, whose layout comes from getLayout. The title
 * and callback must be set before init runs, because init copies the title into the view once.
 * Confirm calls the callback and then dismisses; cancel only dismisses.
 */
package com.app.lingouu.util

import android.content.Context
import android.widget.TextView
import com.app.lingouu.R

class NormalPopDialog(context: Context) : BasePopDialog(context){
    var title: String = ""
    /**
     * JvmName stops this clashing with the property's generated setTitle on the JVM.
     */
    @JvmName("title") fun setTitle(t: String) { title = t }

    override fun getLayout(): Int {
        return R.layout.dialog_normal
    }

    var callback:Callback?=null
    @JvmName("callback") fun setCallback(c: Callback?) { callback = c }

    override fun init() {
        super.init()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_title).text=title

    }

    interface Callback{
        fun onConfirm()
    }


}
