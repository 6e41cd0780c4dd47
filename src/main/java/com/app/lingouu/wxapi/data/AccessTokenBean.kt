package com.app.lingouu.wxapi.data

/**
 * WeChat OAuth token answer (access_token, refresh_token and auth check); errcode is 0 when valid.
 */
class AccessTokenBean {
    var errcode: Int = 0
    var access_token: String = ""
    var refresh_token: String = ""
    var openid: String = ""
}
