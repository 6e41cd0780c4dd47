package com.app.lingouu.data

class DataDictBean {
    var code: Int = 0
    var message: String? = null
}
