/*
 * Keeps at most one Toast in view. Every show overload cancels the previous Toast before making
 * and showing a new one, so rapid calls replace each other instead of queueing.
 */
package com.app.lingouu.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import io.reactivex.annotations.NonNull

object MToast {
    private var toast: Toast? = null
    /**
     * Passed where Toast expects LENGTH_SHORT or LENGTH_LONG, which is why the overloads using it
     * suppress WrongConstant.
     */
    private val DEFAULTDURATION = 1000

    fun killToast() {
        // The reference is kept after cancel, so a later call cancels the same Toast again.
        if (toast != null) {
            toast!!.cancel()
        }
    }

    fun show(@NonNull context: Context, @NonNull charSequence: CharSequence, duration: Int) {
        killToast()
        toast = Toast.makeText(context, charSequence, duration)
        toast!!.show()
    }

    fun show(@NonNull context: Context, @NonNull text: String, duration: Int) {
        killToast()
        toast = Toast.makeText(context, text, duration)
        toast!!.show()
    }

    fun show(@NonNull context: Context, resId: Int, duration: Int) {
        killToast()
        toast = Toast.makeText(context, resId, duration)
        toast!!.show()
    }

    @SuppressLint("WrongConstant")
    fun show(@NonNull context: Context, charSequence: CharSequence?) {
        killToast()
        toast = Toast.makeText(context, charSequence, DEFAULTDURATION)
        toast!!.show()
    }

    @SuppressLint("WrongConstant")
    fun show(@NonNull context: Context, text: String?) {
        killToast()
        toast = Toast.makeText(context, text, DEFAULTDURATION)
        toast!!.show()
    }

    @SuppressLint("WrongConstant")
    fun show(@NonNull context: Context, resId: Int) {
        killToast()
        // Made with empty text, then setText(resId) looks up the string resource by its id.
        toast = Toast.makeText(context, "", DEFAULTDURATION)
        toast!!.setText(resId)
        toast!!.show()
    }
}
