package com.app.lingouu.data

/**
 * Friends who registered through the user's invitation (BaseApi.invitationRecord).
 */
class InviteListBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var nickname: String? = null
        var createTime: String? = null
    }
}
