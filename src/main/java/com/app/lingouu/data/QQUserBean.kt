package com.app.lingouu.data

/**
 * QQ user info from the QQ SDK; also stored as the QQ third-party user.
 */
class QQUserBean {
    var nickname: String? = null
    var gender: String? = null
}
