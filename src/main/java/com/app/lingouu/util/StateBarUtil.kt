/*
 * Adjusts an activity's status bar: its background colour, dark or light icons, whether the root
 * layout keeps clear of it, and a transparent bar with content drawn beneath it.
 * setTranslucentStatus lets the layout extend under the bar, so setRootViewFitsSystemWindows(true)
 * is what pads the layout's content back below it.
 */
package com.app.lingouu.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object StateBarUtil {
    fun setStatusBarColor(activity: Activity?, color: Int) {
        // statusBarColor only takes effect while the window draws the system bar backgrounds.
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /**
     * dark = dark status-bar icons for a light bar. Returns false where the system cannot do it
     * (before Android 6.0).
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decor = activity.window.decorView
        // Only the light-status-bar bit is switched; every other flag already on the decor view is
        // kept.
        decor.systemUiVisibility = if (dark) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        return true
    }

    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        // The flag goes on the first child of the content frame, the root of the activity's own
        // layout; nothing changes if that child is not a ViewGroup.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        (content.getChildAt(0) as? ViewGroup)?.fitsSystemWindows = fitSystemWindows
    }

    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // This replaces the whole visibility value and clears a light-bar bit set earlier, so call
        // setStatusBarDarkTheme after this method.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
