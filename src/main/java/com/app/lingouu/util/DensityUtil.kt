/*
 * Screen size and dp-to-pixel conversion, both taken from the display metrics.
 */
package com.app.lingouu.util

import android.content.Context
import android.graphics.Point

object DensityUtil {
    fun getScreenSize(context: Context?): Point {
        val metrics = context!!.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    fun dip2px(context: Context?, dpValue: Float): Int =
        (dpValue * context!!.resources.displayMetrics.density + 0.5f).toInt()
}
