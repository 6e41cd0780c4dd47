package com.app.lingouu.data

/**
 * Page request for an organization's courses, optionally by name.
 */
class QueryWapCoursePageRequest {
    var organizationId: String? = null
    var name: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
