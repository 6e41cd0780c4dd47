package com.app.lingouu.data

class BaseRes3Bean {
    var code: Int = 0
    var message: String? = null
    var isData: Boolean = false
}
