package com.app.lingouu.data

class AddVlogCommentRequest {
    var comment: String? = null
    var vlogId: String? = null
}
