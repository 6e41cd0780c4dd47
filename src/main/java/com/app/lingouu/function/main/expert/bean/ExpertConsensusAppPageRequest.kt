package com.app.lingouu.function.main.expert.bean

/**
 * Page request for expert consensus documents, searched by title.
 */
class ExpertConsensusAppPageRequest {
    var title: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
