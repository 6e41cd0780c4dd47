package com.app.lingouu.data

/**
 * Page request for videos, optionally by title and topic, or only from followed users.
 */
class QueryVlogAppPageRequest(
    var pageNum: Int,
    var pageSize: Int,
    var title: String? = null,
    var topicId: String? = null
) {
    var subscribe: Boolean? = null

    constructor(pageNum: Int, pageSize: Int, subscribe: Boolean, title: String?, topicId: String?) :
            this(pageNum, pageSize, title, topicId) {
        this.subscribe = subscribe
    }
}
