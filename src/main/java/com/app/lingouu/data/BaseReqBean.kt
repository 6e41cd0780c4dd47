package com.app.lingouu.data

class BaseReqBean {
    var courseId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
