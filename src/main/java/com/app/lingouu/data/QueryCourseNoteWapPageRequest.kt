package com.app.lingouu.data

/**
 * Page request for the user's notes on an organization course.
 */
class QueryCourseNoteWapPageRequest {
    var courseId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
