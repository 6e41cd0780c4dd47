package com.app.lingouu.data

/**
 * Body of the keyword searches (questions, dynamics).
 */
class BaseSearchReqBean {
    var keywords: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
