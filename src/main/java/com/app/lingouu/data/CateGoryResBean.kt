package com.app.lingouu.data

class CateGoryResBean {
    var code: Int = 0
    var message: String? = null
}
