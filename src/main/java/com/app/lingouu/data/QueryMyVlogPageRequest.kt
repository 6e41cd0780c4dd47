package com.app.lingouu.data

/**
 * Page request for the user's own or collected videos.
 */
class QueryMyVlogPageRequest {
    var pageNum: Int = 0
    var pageSize: Int = 0
}
