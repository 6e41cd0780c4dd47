/*
 * Reads the status bar and navigation bar heights in pixels from the framework's own dimension
 * resources, and passes full-screen layout on to StateBarUtil.
 */
package com.app.lingouu.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources

object BarUtils {
    fun getStatusBarHeight(context: Context): Int = systemDimen(context.resources, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimen(context.resources, "navigation_bar_height")

    /**
     * Lays the content out under a transparent status bar.
     */
    fun fullScreen(activity: Activity) = StateBarUtil.setTranslucentStatus(activity)

    private fun systemDimen(res: Resources, name: String): Int {
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 for an unknown name, so a device without that resource reports a
        // height of 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
