package com.app.lingouu.data

/**
 * Body of BaseApi.editCourseComment; id is the comment edited.
 */
class EditCourseCommentBean {
    var id: String? = null
    var comment: String? = null
    var score: Double = 0.0
}
