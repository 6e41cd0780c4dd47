package com.app.lingouu.data

/**
 * Page request for hospitals whose name matches.
 */
class QueryHospitalInfoRequest {
    var name: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
