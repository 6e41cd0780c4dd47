package com.app.lingouu.data

/**
 * Page request for requests to join an organization (callers use Java-style setters).
 */
class QueryOrganizationEnterAppListRequest {
    private var organizationId: String? = null
    private var pageNum: Int = 0
    private var pageSize: Int = 0

    fun setOrganizationId(organizationId: String?) { this.organizationId = organizationId }
    fun setPageNum(pageNum: Int) { this.pageNum = pageNum }
    fun setPageSize(pageSize: Int) { this.pageSize = pageSize }
}
