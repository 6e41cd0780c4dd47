package com.app.lingouu.data

/**
 * Body of BaseApi.addCourseComment; score is the star rating.
 */
class AddCourseCommentBean {
    var courseId: String? = null
    var comment: String? = null
    var score: Double = 0.0
}
