package com.app.lingouu.data

class BaseResBean {
    var code: Int = 0
    var message: String? = null
    var isData: Boolean = false
}
