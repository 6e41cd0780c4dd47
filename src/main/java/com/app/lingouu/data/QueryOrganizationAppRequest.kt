package com.app.lingouu.data

/**
 * Page request for organizations by hospital name.
 */
class QueryOrganizationAppRequest {
    var hospital: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
