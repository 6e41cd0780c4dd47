package com.app.lingouu.data

/**
 * Body of BaseApi.replyDynamicComment; id is the comment replied to.
 */
class AddDynamicCommentReplyReqBean {
    var id: String? = null
    var content: String? = null
}
