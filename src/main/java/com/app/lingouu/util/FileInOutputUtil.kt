package com.app.lingouu.util

import android.content.Context
import java.io.IOException

object FileInOutputUtil {
    /**
     * Text of an assets file, lines joined with "\n" (no trailing newline); null when it cannot be
     * read.
     */
    fun readFromAssets(fileName: String, context: Context): String? =
        try {
            context.assets.open(fileName).bufferedReader().use { it.readLines().joinToString("\n") }
        } catch (e: IOException) {
            null
        }
}
