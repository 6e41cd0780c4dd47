package com.app.lingouu.data

/**
 * Body of BaseApi.organizationCourseCommentAdd (comment on an organization course).
 */
class AddCommentRequest {
    private var content: String? = null
    private var courseId: String? = null

    fun setContent(content: String?) { this.content = content }
    fun setCourseId(courseId: String?) { this.courseId = courseId }
}
