package com.app.lingouu.data

class BigShotCourseReqBean {
    var pageNum: Int = 0
    var pageSize: Int = 0
    var teacherId: String? = null
    var type: String? = null
}
