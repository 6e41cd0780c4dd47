/*
 * Keeps finger drags inside a RecyclerView nested in another scrolling container: on each move
 * event it asks its parent not to intercept, then dispatches the touch normally.
 */
package com.app.lingouu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NestFixRecycleView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

}
