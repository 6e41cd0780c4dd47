package com.app.lingouu.data

/**
 * Body of BaseApi.sendSmsCode (white-list check of a live).
 */
class SendSmsCodeRequest {
    var phone: String? = null
}
