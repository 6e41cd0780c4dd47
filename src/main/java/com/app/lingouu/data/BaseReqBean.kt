package com.app.lingouu.data

/**
 * Body of BaseApi.getEvaluateList; parentId asks for the replies of one comment.
 */
class BaseReqBean {
    var courseId: String? = null
    var parentId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
