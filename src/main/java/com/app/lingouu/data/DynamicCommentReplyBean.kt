/*
 * Page of replies to one comment, typed directly as DynamicCommentReplyItembean items; isLast
 * marks the final page of replies.
 */
package com.app.lingouu.data

import com.app.lingouu.databindingbean.DynamicCommentReplyItembean

/**
 * Page of replies to a dynamic's comment (BaseApi.getDynamicCommentReply).
 */
class DynamicCommentReplyBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<DynamicCommentReplyItembean> = ArrayList()
        var isLast: Boolean = false
    }
}
