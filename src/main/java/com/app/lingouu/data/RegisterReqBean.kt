package com.app.lingouu.data

/**
 * Body of UserApi.register and UserApi.modifyPassword (forgotten password).
 */
class RegisterReqBean {
    var phone: String? = null
    var code: String? = null
    var pwd: String? = null
    var password: String? = null
    var registerPoint: String? = null

    enum class REGISTERREQBEAN { PHONE, QQ, WECHAT, WEIBO }
}
