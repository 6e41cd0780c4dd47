package com.app.lingouu.data

class ChangeBindingPhoneBean {
    var code: String? = null
    var phone: String? = null
}
