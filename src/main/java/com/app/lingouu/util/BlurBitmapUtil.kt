package com.app.lingouu.util

import android.content.Context
import android.graphics.Bitmap

/**
 * Box blur (three passes, close to a Gaussian) done on the pixels, so it needs no RenderScript.
 */
class BlurBitmapUtil private constructor() {
    fun blurBitmap(context: Context, image: Bitmap, blurRadius: Float, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = Bitmap.createScaledBitmap(image, outWidth, outHeight, true)
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = blurRadius.toInt().coerceAtLeast(1)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, tmp, w, h, r, 1, w)
            boxBlur(tmp, pixels, h, w, r, w, 1)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Averages each line of src over a sliding window of 2r+1 pixels (clipped at the ends); step
     * walks along a line, lineStep from one line to the next.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val sum = IntArray(4)
        for (line in 0 until lines) {
            val base = line * lineStep
            sum.fill(0)
            var from = 0
            var to = -1
            for (i in 0 until len) {
                while (to < minOf(len - 1, i + r)) add(sum, src[base + ++to * step], 1)
                while (from < i - r) add(sum, src[base + from++ * step], -1)
                val n = to - from + 1
                dst[base + i * step] = (sum[0] / n shl 24) or (sum[1] / n shl 16) or (sum[2] / n shl 8) or (sum[3] / n)
            }
        }
    }

    private fun add(sum: IntArray, p: Int, sign: Int) {
        sum[0] += sign * (p ushr 24)
        sum[1] += sign * ((p shr 16) and 0xff)
        sum[2] += sign * ((p shr 8) and 0xff)
        sum[3] += sign * (p and 0xff)
    }

    companion object {
        private val INSTANCE by lazy { BlurBitmapUtil() }

        fun instance(): BlurBitmapUtil = INSTANCE
    }
}
