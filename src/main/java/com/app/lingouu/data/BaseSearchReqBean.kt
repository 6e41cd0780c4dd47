/*
 * Keyword search request; the @JvmName functions give Java callers extra setters named keywords(),
 * pageNum() and pageSize() next to the property setters.
 */
package com.app.lingouu.data

/**
 * Body of the keyword searches (questions, dynamics).
 */
class BaseSearchReqBean {
    var keywords: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
    @JvmName("keywords") fun setKeywords(v: String?) { keywords = v }
    @JvmName("pageNum") fun setPageNum(v: Int) { pageNum = v }
    @JvmName("pageSize") fun setPageSize(v: Int) { pageSize = v }
}
