package com.app.lingouu.data

/**
 * Page request for the comments on an answer.
 */
class QuestionCommentReqBean {
    var answerId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
