package com.app.lingouu.data

/**
 * Body of the paged lists that need no filter.
 */
class BasePageReqBean {
    var pageNum: Int = 0
    var pageSize: Int = 0
}
