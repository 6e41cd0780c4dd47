package com.app.lingouu.data

class AddCourseCommentRequest {
    var comment: String? = null
    var courseId: String? = null
}
