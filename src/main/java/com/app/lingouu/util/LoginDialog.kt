/*
 * Shows one dialog built from a layout resource over a caller's Activity, and closes it.
 * showDialog drops the lifecycle listener from the previous Activity's Application and adds it to
 * the new one, then closes any earlier dialog. It then builds, shows and resizes the new dialog.
 * setEnable only affects dialogs built by later showDialog calls. When the tracked Activity is
 * destroyed, the listener removes itself and clears every reference, so the Activity is not held
 * after that.
 */
package com.app.lingouu.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.app.lingouu.R

/**
 * Shared through instance(). It keeps the last Activity given to showDialog until that Activity
 * is destroyed, and each showDialog replaces whatever dialog was open before.
 */
class LoginDialog {
    private var context: Activity? = null
    private var myDialog: AlertDialog? = null
    private var builder: AlertDialog.Builder? = null
    /**
     * Passed to setCancelable on the next showDialog; starts true, so back press and outside touch
     * can cancel by default.
     */
    private var isEnable = true

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Identity check: destruction of any other Activity is ignored, and only the tracked
            // one clears the shared state.
            if (activity === context) {
                activity.application?.unregisterActivityLifecycleCallbacks(this)
                context = null
                myDialog = null
                builder = null
            }
        }
    }

    companion object {
        fun instance(): LoginDialog {
            return Holder.dialogUtil
        }
    }

    object Holder {
        internal var dialogUtil = LoginDialog()
    }

    /**
     * Returns this for chaining, for example instance().setEnable(false).showDialog(activity).
     */
    fun setEnable(isEnable: Boolean): LoginDialog {
        this.isEnable = isEnable
        return this
    }

    fun showDialog(context: Activity?) {
        // Removed from the old Application before being added again, so the same listener is not
        // registered twice.
        this.context?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        context?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        this.context = context
        // Runs after this.context is replaced, so closeDialog's isFinishing check looks at the new
        // Activity.
        this.closeDialog()
        builder = AlertDialog.Builder(context)
        // setView(int) exists only from API 21; on older versions the dialog has no custom view.
        if (Build.VERSION.SDK_INT >= 21) {
            builder!!.setView(R.layout.ios_dialog_style)
        }
        builder!!.setCancelable(isEnable)
        myDialog = builder!!.create()
        myDialog!!.show()
        //调整宽高
        if (myDialog!!.window != null) {
            myDialog!!.show()
            val layoutParams = myDialog!!.window!!.attributes
            // WindowManager.LayoutParams sizes are in pixels, so 200 by 250 is not scaled by
            // screen density.
            layoutParams.width = 200
            layoutParams.height = 250
            // No dimming and a transparent window background leave only the layout visible over
            // the Activity.
            myDialog!!.window!!.setDimAmount(0f)
            myDialog!!.window!!.attributes = layoutParams
            myDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    fun closeDialog() {
        // Dismisses only while the Activity is not finishing.
        if (context != null && !context!!.isFinishing) {
            if (myDialog != null) {
                if (myDialog!!.isShowing) {
                    myDialog!!.dismiss()
                    myDialog!!.cancel()
                }
                myDialog = null
            }
        }
        // Reached with a dialog only when the Activity is null or finishing; that dialog is
        // dropped without dismiss, so myDialog always ends null.
        if (myDialog != null) {
            if (context != null && !context!!.isFinishing) {
                if (myDialog!!.isShowing) {
                    myDialog!!.dismiss()
                    myDialog!!.cancel()
                }
            }
            myDialog = null
        }
    }
}
