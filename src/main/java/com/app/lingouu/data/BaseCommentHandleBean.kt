package com.app.lingouu.data

class BaseCommentHandleBean {
    var id: String? = null
    var content: String? = null
}
