package com.app.lingouu.data

class DynamicCommentReplyReqBean {
    var commentId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
