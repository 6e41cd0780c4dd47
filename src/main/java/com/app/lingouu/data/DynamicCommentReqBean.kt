package com.app.lingouu.data

class DynamicCommentReqBean {
    var dynamicId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
