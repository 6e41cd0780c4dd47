/*
 * Wraps one page in the usual code/message envelope: data holds the page's entries and the isLast
 * paging flag, and each entry carries one comment or reply with its author, score and counters.
 */
package com.app.lingouu.data

/**
 * Page of course comments, or of the replies to one (BaseApi.getEvaluateList).
 */
class EvaluateListBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var avatar: String? = null
            var nickname: String? = null
            var comment: String? = null
            var reply: String? = null
            var createTime: String? = null
            var score: Double = 0.0
            var likeNumber: Int = 0
            var replyNumber: Int = 0
        }
    }
}
