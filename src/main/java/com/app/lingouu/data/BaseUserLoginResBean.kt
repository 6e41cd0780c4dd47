package com.app.lingouu.data

/**
 * Answer of login, register and binding: data is the session token.
 */
class BaseUserLoginResBean {
    var code: Int = 0
    var message: String? = null
    var data: String = ""
}
