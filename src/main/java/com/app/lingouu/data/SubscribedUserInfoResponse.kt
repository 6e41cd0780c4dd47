package com.app.lingouu.data

/**
 * A video author's profile (BaseApi.vlogUserInfo); subscribed is null when not known.
 */
class SubscribedUserInfoResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var avatar: String? = null
        var nickname: String? = null
        var location: String? = null
        var sex: String? = null
        var remark: String = ""
        var subscribed: Boolean? = null
    }
}
