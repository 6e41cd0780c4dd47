package com.app.lingouu.data

/**
 * Body of BaseApi.vlogReport.
 */
class ReportVlogRequest {
    var id: String? = null
    var reason: String? = null
}
