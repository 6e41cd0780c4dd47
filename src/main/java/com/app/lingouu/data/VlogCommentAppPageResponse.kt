/*
 * Holds a response code and message plus one page of comment entries. The data and content fields
 * start as an empty DataBean and an empty list rather than null, so callers can read them before
 * anything is assigned.
 */
package com.app.lingouu.data

/**
 * Page of a video's comments.
 */
class VlogCommentAppPageResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var avatar: String? = null
            var nickname: String? = null
            var comment: String? = null
            var createTime: String? = null
        }
    }
}
