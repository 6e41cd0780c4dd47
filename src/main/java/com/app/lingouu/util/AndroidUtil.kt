/*
 * Stateless helpers that read device facts for the screens: display metrics, free download space,
 * network state, the Wi-Fi hardware address and the top activity. Each call asks the system again
 * and stores nothing.
 */
package com.app.lingouu.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter

object AndroidUtil {
    /**
     * A null context throws here because of the !!, and the same holds for the two calls below.
     */
    fun getDensity(context: Context?): Float = context!!.resources.displayMetrics.density

    fun getWindowHeight(context: Context?): Int = context!!.resources.displayMetrics.heightPixels

    fun getWindowWidth(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    /**
     * Free space of the storage that downloads go to, formatted like "1.20 GB".
     */
    fun getAvailMemory(context: Context): String =
        Formatter.formatFileSize(context, StatFs(Environment.getExternalStorageDirectory().path).availableBytes)

    fun isConnectIsNormal(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, and the == true check turns it into false.
        return manager.activeNetworkInfo?.isAvailable == true
    }

    fun getMac(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // When there is no Wi-Fi connection info, the result is an empty string.
        return wifi.connectionInfo?.macAddress ?: ""
    }

    /**
     * Simple class name of the activity on top of this app's task, e.g. "MainActivity".
     */
    fun getTopActivity(activity: Activity): String? {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningTasks(1) asks for at most one task. className is fully qualified, so
        // "com.app.lingouu.MainActivity" becomes "MainActivity". The result is null when no task
        // comes back.
        return manager.getRunningTasks(1).firstOrNull()?.topActivity?.className?.substringAfterLast('.')
    }
}
