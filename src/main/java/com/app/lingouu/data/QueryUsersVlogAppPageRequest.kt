package com.app.lingouu.data

/**
 * Page request for one user's videos.
 */
class QueryUsersVlogAppPageRequest(
    var pageNum: Int,
    var pageSize: Int,
    var title: String?,
    var topicId: String?,
    var userId: String?
)
