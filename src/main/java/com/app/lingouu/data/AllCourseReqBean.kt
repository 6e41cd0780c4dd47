package com.app.lingouu.data

/**
 * Body of BaseApi.getAllCourse: sort DESC/ASC by time, type LATEST or HOTTEST.
 */
class AllCourseReqBean {
    var categoryId: String? = null
    var keywords: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
    var sort: String? = null
    var type: String? = null
}
