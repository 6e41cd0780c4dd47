/*
 * Request for one page of comments on the dynamic given by dynamicId.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.getDynamicComment.
 */
class DynamicCommentReqBean {
    var dynamicId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
