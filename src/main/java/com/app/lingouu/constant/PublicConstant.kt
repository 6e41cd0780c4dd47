/*
 * Shared values: a date-time pattern, a Constant-based download path, a file name and a count.
 */
package com.app.lingouu.constant

object PublicConstant {
    var TIMEFORMAT1 = "yyyy-MM-dd HH:mm:ss"
    val filePath: String = Constant.APP_ROOT_PATH + Constant.DOWNLOAD_DIR
    val qrcodeName = "lingouu_qrcode.jpg"
    var HTTPDATAREQMAXSIZE = 20
}
