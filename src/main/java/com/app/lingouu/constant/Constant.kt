/*
 * Holds the app's external-storage root folder path, computed once, and a download subfolder name.
 */
package com.app.lingouu.constant

import android.os.Environment

object Constant {
    val APP_ROOT_PATH: String = Environment.getExternalStorageDirectory().absolutePath + "/lingouu"
    const val DOWNLOAD_DIR = "/download/"
}
