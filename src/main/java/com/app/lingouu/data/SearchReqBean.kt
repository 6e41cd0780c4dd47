package com.app.lingouu.data

/**
 * Page request for the home search; searchType is a SearchType name.
 */
class SearchReqBean {
    var keywords: String? = null
    var searchType: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0

    enum class SearchType { COURSE, LIVE, DISCOVER }
}
