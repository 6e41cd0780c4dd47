package com.app.lingouu.data

/**
 * Body of the comment endpoints: id is the question, answer or dynamic commented on.
 */
class BaseCommentHandleBean {
    var id: String? = null
    var content: String? = null
}
