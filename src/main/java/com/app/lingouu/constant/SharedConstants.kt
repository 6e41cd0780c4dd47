package com.app.lingouu.constant

/**
 * SharedPreferences keys used through SampleApplication.sharePreferenceTools.
 */
object SharedConstants {
    const val TOKEN = "token"
    const val LOGINSTATUS = "login_status"
    const val USERBEANNAME = "user_bean"
    const val QQOPENID = "qq_openid"
    const val WXOPENID = "wx_openid"
    const val WBOPENID = "wb_openid"
    const val QQ = "qq_user"
    const val WX = "wx_user"
    const val WB = "wb_user"
    const val LIVE = "live_user"
    const val OLDVERSION = "old_version"
    const val USETYPE = "use_type"
    const val SECRET = "secret"

    /**
     * Third-party login kinds; SampleApplication.thirdLoginstatus starts at -1, which is none of them.
     */
    object LoginType {
        const val QQ = 1
        const val WB = 2
        const val WX = 3
        const val LIVE = 4
    }
}
