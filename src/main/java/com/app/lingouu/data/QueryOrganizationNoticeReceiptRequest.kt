package com.app.lingouu.data

/**
 * Page request for who has (or has not) read a notice.
 */
class QueryOrganizationNoticeReceiptRequest {
    var noticeId: String? = null
    var read: Boolean = false
    var pageNum: Int = 0
    var pageSize: Int = 0
}
