package com.app.lingouu.data

/**
 * Body of UserApi.login; loginType is a loginType name.
 */
class UserRequestBean {
    var account: String? = null
    var pwd: String? = null
    var openid: String? = null
    var loginType: String? = null
    var loginPoint: String? = null
    var version: String? = null
    var mac: String? = null
}
