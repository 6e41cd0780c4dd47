package com.app.lingouu.data

/**
 * Body of BaseApi.addCourseCommentReply (reply to a course comment).
 */
class AddCourseCommentReplyReqBean {
    var courseId: String? = null
    var commentId: String? = null
    var comment: String? = null
}
