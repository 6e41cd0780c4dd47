package com.app.lingouu.data

class AddCommentRequest {
    var content: String? = null
    var courseId: String? = null
}
