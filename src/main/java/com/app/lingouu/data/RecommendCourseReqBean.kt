package com.app.lingouu.data

/**
 * Page request for the courses of one recommendation.
 */
class RecommendCourseReqBean {
    var recommendId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
