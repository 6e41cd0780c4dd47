/*
 * Fixed string codes naming the four identity verification types: doctor, nurse, student and
 * other.
 */
package com.app.lingouu.function.main.mine.mine_activity.verify

object VerifyConstant {
    const val VERIFY_TYPE_DOCTOR = "DOCTOR"
    const val VERIFY_TYPE_NURSE = "NURSE"
    const val VERIFY_TYPE_STUDENT = "STUDENT"
    const val VERIFY_TYPE_OTHER = "OTHER"
}
