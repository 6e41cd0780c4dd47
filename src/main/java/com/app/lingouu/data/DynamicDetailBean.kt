package com.app.lingouu.data

/**
 * Detail of a dynamic (news article) (BaseApi.getDynamicDetailById).
 */
class DynamicDetailBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var title: String? = null
        var nickname: String? = null
        // HTML body
        var intro: String = ""
        var time: String? = null
        var replyNum: Int = 0
    }
}
