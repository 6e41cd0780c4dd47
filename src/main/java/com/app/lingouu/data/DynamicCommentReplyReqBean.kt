/*
 * Request for one page of replies under the comment given by commentId.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.getDynamicCommentReply.
 */
class DynamicCommentReplyReqBean {
    var commentId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
