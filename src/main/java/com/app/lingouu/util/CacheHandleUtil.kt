/*
 * Measures and empties the app's cache folders. Both walk the same list, so a missing external
 * cache is skipped in each.
 */
package com.app.lingouu.util

import android.content.Context
import java.io.File

/**
 * The app's cache: its internal and external cache folders.
 */
object CacheHandleUtil {
    fun getTotalCacheSize(context: Context): String =
        FileUtil.formatFileSize(cacheDirs(context).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } })

    fun clearAllCache(context: Context) {
        // Only the contents are deleted; the cache folders themselves stay in place.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
}
