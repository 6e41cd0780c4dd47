/*
 * Holds the organization id and paging fields sent when listing members, each with a second
 * setter.
 */
package com.app.lingouu.data

/**
 * Page request for an organization's members.
 */
class QueryOrganizationMemberAppListRequest {
    var organizationId: String? = null
    @JvmName("organizationId") fun setOrganizationId(v: String?) { organizationId = v }
    var pageNum: Int = 0
    @JvmName("pageNum") fun setPageNum(v: Int) { pageNum = v }
    var pageSize: Int = 0
    @JvmName("pageSize") fun setPageSize(v: Int) { pageSize = v }
}
