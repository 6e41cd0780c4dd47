package com.app.lingouu.wxapi.data

/**
 * WeChat user info (sns/userinfo); also stored as the WX third-party user.
 */
class WXUserBean {
    var errcode: Int = 0
    var openid: String? = null
    var unionid: String? = null
    var nickname: String? = null
    var sex: Int = 0
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var headimgurl: String? = null
}
