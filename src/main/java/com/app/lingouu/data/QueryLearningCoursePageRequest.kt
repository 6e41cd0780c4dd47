package com.app.lingouu.data

/**
 * Page request for the courses a member is learning in an organization.
 */
class QueryLearningCoursePageRequest {
    var organizationId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
