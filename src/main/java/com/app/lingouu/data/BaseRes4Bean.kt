package com.app.lingouu.data

/**
 * Envelope whose data is a number (unread messages, available points).
 */
class BaseRes4Bean {
    var code: Int = 0
    var message: String? = null
    var data: Int = 0
}
