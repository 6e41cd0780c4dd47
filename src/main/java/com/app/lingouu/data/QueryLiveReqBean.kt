package com.app.lingouu.data

/**
 * Page request for recent or past lives of a category.
 */
class QueryLiveReqBean {
    var categoryId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
