package com.app.lingouu.data

/**
 * Page request for an organization's exam sheets.
 */
class QueryAnswerSheetListRequest {
    var organizationId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
