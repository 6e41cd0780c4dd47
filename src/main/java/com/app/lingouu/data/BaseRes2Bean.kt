package com.app.lingouu.data

/**
 * Envelope whose data is a string (an id, a URL, text or an order string).
 */
class BaseRes2Bean {
    var code: Int = 0
    var message: String? = null
    var data: String = ""
}
