/*
 * Wraps a page of message summaries in the code/message envelope with an isLast flag.
 */
package com.app.lingouu.data

/**
 * Page of the user's messages (BaseApi.getMyMessages).
 */
class MessageListBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            /**
             * Non-null with an empty default, unlike the nullable texts beside it.
             */
            var myMessageId: String = ""
            var title: String? = null
            var summary: String? = null
            var actualPushTime: String? = null
            var isReadStatus: Boolean = false
        }
    }
}
