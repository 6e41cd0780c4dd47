package com.app.lingouu.data

/**
 * One message of the user's inbox (BaseApi.getMessageDetail); reading it marks it read.
 */
class MessageDetailBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var title: String? = null
        var content: String? = null
        var actualPushTime: String? = null
    }
}
