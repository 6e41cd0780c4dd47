package com.app.lingouu.data

class BaseRes4Bean {
    var code: Int = 0
    var message: String? = null
    var data: Int = 0
}
