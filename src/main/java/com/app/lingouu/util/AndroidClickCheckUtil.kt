/*
 * Tells whether a tap came too soon after the previous one, using one timestamp shared by the
 * whole process. Both checks read and then overwrite lastClickTime, so a call to either one
 * restarts the window for the other.
 */
package com.app.lingouu.util

object AndroidClickCheckUtil {
    /**
     * 两次点击按钮之间的点击间隔不能少于600毫秒
     */
    private const val MIN_CLICK_DELAY_TIME = 600
    private const val MIN_CLICK_DELAY_TIME2 = 5000

    private var lastClickTime: Long = 0

    /**
     * 两次点击按钮之间的点击间隔不能少于2000毫秒
     */
    private const val MAX_CLICK_DELAY_TIME = 2000
    private val lastMAXClickTime: Long = 0

    /**
     * Returns true when fewer than 600 ms have passed since the last check. The first call
     * compares against 0, so it returns false.
     */
    fun isFastClick(): Boolean {
            var flag = false
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                flag = true
            }
            lastClickTime = currentClickTime
            return flag
        }

    val isFastClick2: Boolean
        get() {
            var flag = false
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - lastClickTime < MIN_CLICK_DELAY_TIME2) {
                flag = true
            }
            lastClickTime = currentClickTime
            return flag
        }
}
