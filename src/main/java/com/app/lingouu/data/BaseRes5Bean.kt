package com.app.lingouu.data

/**
 * Envelope whose data is a list of strings (organization avatars).
 */
class BaseRes5Bean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<String> = ArrayList()
}
