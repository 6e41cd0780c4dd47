/*
 * ZXing encodes the text into a bit matrix of the requested size, and each set bit becomes a black
 * pixel in an ARGB bitmap.
 */
package com.app.lingouu.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object ZxingQrCodeUtil {
    /**
     * Black-on-white QR code of content, width x height pixels.
     */
    fun createZxingqrCodeForBitmap(content: String, width: Int, height: Int): Bitmap {
        // UTF-8 lets non-ASCII text encode; margin 1 keeps a narrow quiet zone.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels are row-major: index 7 at width 5 reads x = 2, y = 1.
        val pixels = IntArray(width * height) { if (matrix.get(it % width, it / width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
