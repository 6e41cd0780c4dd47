package com.app.lingouu.data

class AddCourseCommentReplyReqBean {
    var courseId: String? = null
    var commentId: String? = null
    var comment: String? = null
}
