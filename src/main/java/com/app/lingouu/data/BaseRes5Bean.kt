package com.app.lingouu.data

class BaseRes5Bean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<String> = ArrayList()
}
