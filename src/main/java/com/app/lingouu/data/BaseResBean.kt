package com.app.lingouu.data

/**
 * Envelope whose data is the success flag of a write.
 */
class BaseResBean {
    var code: Int = 0
    var message: String? = null
    @JvmName("message") fun getMessage() = message
    var isData: Boolean = false
}
