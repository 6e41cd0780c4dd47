package com.app.lingouu.data

class BaseSearchReqBean {
    var keywords: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
