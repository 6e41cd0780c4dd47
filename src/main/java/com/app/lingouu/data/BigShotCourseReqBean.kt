package com.app.lingouu.data

/**
 * Body of BaseApi.getBigShotCourse; type is an AboutClassFragment.TYPE name.
 */
class BigShotCourseReqBean {
    var pageNum: Int = 0
    var pageSize: Int = 0
    var teacherId: String? = null
    var type: String? = null
}
