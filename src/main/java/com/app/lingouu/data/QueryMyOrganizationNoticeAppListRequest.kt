package com.app.lingouu.data

/**
 * Page request for the user's read or unread notices of an organization.
 */
class QueryMyOrganizationNoticeAppListRequest {
    var organizationId: String? = null
    var read: Boolean = false
    var pageNum: Int = 0
    var pageSize: Int = 0
}
