/*
 * Does decimal arithmetic on doubles by converting them to BigDecimal, fixing the scale and
 * converting back. add, sub and div truncate toward zero at DECIMAL_POINT_NUMBER places, and mul
 * truncates at the caller's scale. numSize and numSizeDouble round half up instead.
 */
package com.app.lingouu.util

import java.math.BigDecimal
import java.math.RoundingMode

object UtilsBigDecimal {
     @JvmStatic
    fun add(a: Double, b: Double): Double {
        // BigDecimal(Double) keeps the exact binary value: 0.1 + 0.2 sums to
        // 0.3000000000000000166…, which truncates to 0.30.
        val a1 = BigDecimal(a)
        val b1 = BigDecimal(b)
        val add = a1.add(b1)
        return add.setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_DOWN).toDouble()

    }
     @JvmStatic
    fun sub(a: Double, b: Double): Double {
        val a1 = BigDecimal(a)
        val b1 = BigDecimal(b)
        return a1.subtract(b1).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_DOWN).toDouble()
    }
     @JvmStatic
    fun mul(a: Double, b: Double,number:Int): Double {
        val a1 = BigDecimal(a)
        val b1 = BigDecimal(b)
        return a1.multiply(b1).setScale(number, BigDecimal.ROUND_DOWN).toDouble()
    }
     @JvmStatic
    fun div(a: Double, b: Double): Double {
        val a1 = BigDecimal(a)
        val b1 = BigDecimal(b)
        // A zero divisor throws ArithmeticException.
        return a1.divide(b1, DECIMAL_POINT_NUMBER, BigDecimal.ROUND_DOWN).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_DOWN).toDouble()
    }
     @JvmStatic
    fun numSize(a: Double, number: Int): String {
        // numSize(1.25, 1) gives "1.3", since 1.25 is exact in binary and the half rounds up.
        return BigDecimal(a).setScale(number, RoundingMode.HALF_UP).toString()
    }
     @JvmStatic
    fun numSizeDouble(a: Double, number: Int): Double {
        return BigDecimal(a).setScale(number, RoundingMode.HALF_UP).toDouble()
    }



        /***  设置默认保留小数点  */
        const val DECIMAL_POINT_NUMBER = 2

}
