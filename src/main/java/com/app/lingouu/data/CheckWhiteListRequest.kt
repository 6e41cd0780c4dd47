package com.app.lingouu.data

class CheckWhiteListRequest {
    var code: String? = null
    var phone: String? = null
}
