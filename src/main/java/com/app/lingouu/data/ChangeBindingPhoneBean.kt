package com.app.lingouu.data

/**
 * Body of BaseApi.changePhone.
 */
class ChangeBindingPhoneBean {
    var code: String? = null
    var phone: String? = null
}
