package com.app.lingouu.data

class ChangeBindingQQBean {
    var gender: String? = null
    var nickname: String? = null
    var openid: String? = null
}
