/*
 * Request body carrying a WeChat profile, openid and unionid, to bind to an account; all fields
 * start null.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.bindWeChat.
 */
class ChangeBindingWeChatBean {
    var city: String? = null
    var country: String? = null
    var headImgUrl: String? = null
    var nickname: String? = null
    var openid: String? = null
    var province: String? = null
    var sex: String? = null
    var unionid: String? = null
}
