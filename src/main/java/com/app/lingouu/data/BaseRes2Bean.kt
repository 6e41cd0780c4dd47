package com.app.lingouu.data

class BaseRes2Bean {
    var code: Int = 0
    var message: String? = null
    var data: String? = null
}
