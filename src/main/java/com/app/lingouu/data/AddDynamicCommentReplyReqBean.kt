package com.app.lingouu.data

class AddDynamicCommentReplyReqBean {
    var id: String? = null
    var content: String? = null
}
