package com.app.lingouu.data

class BaseReq6Bean {
    var code: Int = 0
    var message: String? = null
}
