package com.app.lingouu.data

/**
 * Page request for a video's comments.
 */
class QueryVlogCommentAppPageRequest {
    var vlogId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
