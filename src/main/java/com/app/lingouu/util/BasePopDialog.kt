/*
 * Base for centered dialogs in the MyDialog style. onCreate inflates the layout a subclass returns
 * from getLayout, then calls init. Subclasses extend init after calling super.init, so the window
 * size, gravity and animation are applied first.
 */
package com.app.lingouu.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.app.lingouu.R

/**
 * 居中显示的弹窗基类，子类通过 getLayout() 提供布局，在 init() 中初始化视图
 */

open class BasePopDialog(context: Context):Dialog(context,R.style.MyDialog) {



    /**
     * Subclasses must return a real layout resource, because the default 0 is passed straight to
     * setContentView.
     */
    open fun getLayout(): Int=0

    open fun init(){
        this.setCancelable(false)
        val a = true
        this.setCanceledOnTouchOutside(a)
        val window: Window? = getWindow()
        if (window != null) {
            window!!.getAttributes().width = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
            window!!.setWindowAnimations(R.style.popupAnimation)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        init()
    }

}
