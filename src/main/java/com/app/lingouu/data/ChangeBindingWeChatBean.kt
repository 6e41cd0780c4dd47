package com.app.lingouu.data

class ChangeBindingWeChatBean {
    var city: String? = null
    var country: String? = null
    var headImgUrl: String? = null
    var nickname: String? = null
    var openid: String? = null
    var province: String? = null
    var sex: Int = 0
    var unionid: String? = null
}
