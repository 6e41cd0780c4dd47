package com.app.lingouu.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.lingouu.R

/**
 * Shows view as a full-width sheet at the bottom of the screen. cancelOnTouchOutside: a tap
 * outside closes it; cancelable: the back key closes it.
 */
open class PopDialog(
    context: Context,
    private val view: View,
    cancelOnTouchOutside: Boolean,
    cancelable: Boolean
) : Dialog(context, R.style.MyDialog) {
    init {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
