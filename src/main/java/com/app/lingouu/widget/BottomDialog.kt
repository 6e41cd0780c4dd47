/*
 * Subclasses build the content in getView(). onCreate then puts the window at the bottom edge, at
 * full width and wrap-content height, and a tap outside dismisses it.
 */
package com.app.lingouu.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.lingouu.R

/**
 * Full-width dialog at the bottom of the screen whose content is the subclass's getView().
 */
abstract class BottomDialog(val mContext: Context) : Dialog(mContext, R.style.MyDialog) {
    abstract fun getView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getView() runs during onCreate, on the first show, so everything the subclass needs must
        // be set by then.
        setContentView(getView())
        setCanceledOnTouchOutside(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
