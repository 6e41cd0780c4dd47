package com.app.lingouu.data

class BaseUserLoginResBean {
    var code: Int = 0
    var message: String? = null
    var data: String? = null
}
