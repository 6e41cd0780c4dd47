/*
 * Static helpers reached through the companion object. They copy text to the system clipboard with
 * a toast, read the installed version name, order dotted version strings and check the debuggable
 * flag. None of them keep state between calls.
 */
package com.app.lingouu.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import com.lljjcoder.style.citylist.Toast.ToastUtils

class AppUtil {

    companion object{
        fun copyToClipboard(context: Context, downloadUrl: String) {
            ToastUtils.showShortToast(context,"下载链接已复制到剪贴板，您可以在电脑端进入此地址下载")
            // 实例化ClipboardManager，context参数为你所在的Activity或者Fragment
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建一个新的ClipData对象，其中包含你要复制的文本
            val clip = ClipData.newPlainText(downloadUrl, downloadUrl)

            // 将ClipData对象设置到剪贴板
            clipboard.setPrimaryClip(clip)

        }
        /**
         * @return 获取当前版本号
         */
        fun getLocalVersion(ctx: Context): String {
            var versionName: String
            try {
                // Flag 0 asks the package manager for the basic package info of this app.
                val pi = ctx.applicationContext.packageManager.getPackageInfo(
                    ctx.packageName,
                    0
                )
                versionName = pi.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package is not found, "0" is returned and nothing is logged.
                versionName = "0"
                e.printStackTrace()
                return versionName
            }
            val aa = "当前版本号："
            Log.d("TAG", aa + versionName)
            return versionName
        }


        /***
         * - version1 > version2 返回 1
         * - version1 = version2 返回 0
         * - version1 < version2 返回 -1
         */
        fun compareVersion(version1: String, version2: String): Int {
            if (version1 == version2) {
                return 0
            }
            // Parts are split on literal dots and parsed as Int, so any non-numeric part makes
            // parseInt throw NumberFormatException to the caller.
            val versionArr1 = version1.split("\\.".toRegex())
                .toTypedArray()
            val versionArr2 = version2.split("\\.".toRegex())
                .toTypedArray()
            val idx = 0
            val minLength = Math.min(versionArr1.size, versionArr2.size) // 取最小长度值
            var diff = 0
            var i = idx
            // Moves i past equal leading parts. It stops at the first part that differs, with diff
            // holding the signed difference, or at minLength with diff 0.
            while (i < minLength && (Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]))
                    .also { diff = it } == 0
            ) {
                i++
            }
            // When the common prefix is equal, the longer version wins only if one of its
            // remaining parts is above zero. So "1.2" and "1.2.0" give 0, while "1.2.1" beats
            // "1.2".
            if (diff == 0) {
                for (i in i until versionArr1.size) {
                    if (Integer.parseInt(versionArr1[i]) > 0) {
                        return 1
                    }
                }
                for (i in i until versionArr2.size) {
                    if (Integer.parseInt(versionArr2[i]) > 0) {
                        return -1
                    }
                }
                return 0
            } else {
                // Scans again from the start to the first part that differs and returns its sign.
                // For "1.10" against "1.9", 10 - 9 gives 1.
                var i = 0
                while (i < minLength) {
                    if (Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]) != 0) {
                        return if (Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]) > 0) 1 else -1
                    }
                    i++
                }
            }
            return 0
        }

        /** 是否是debug包  */
        fun isApkInDebug(context: Context): Boolean {
            try {
                val info = context.getApplicationInfo()
                // True when the ApplicationInfo flags have FLAG_DEBUGGABLE set; any exception
                // gives false.
                return (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Exception) {
                return false
            }

        }
    }



}
