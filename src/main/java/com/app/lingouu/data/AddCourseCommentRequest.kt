package com.app.lingouu.data

/**
 * Body of BaseApi.addCourseCommentAdd (new course comment).
 */
class AddCourseCommentRequest {
    var comment: String? = null
    var courseId: String? = null
}
