package com.app.lingouu.data

/**
 * Page request for an organization course's comments (callers use Java-style setters).
 */
class QueryCourseCommentWapPageRequest {
    private var courseId: String? = null
    private var pageNum: Int = 0
    private var pageSize: Int = 0

    fun setCourseId(courseId: String?) { this.courseId = courseId }
    fun setPageNum(pageNum: Int) { this.pageNum = pageNum }
    fun setPageSize(pageSize: Int) { this.pageSize = pageSize }
}
