package com.app.lingouu.data

/**
 * Body of BaseApi.commentAdd (comment on a vlog).
 */
class AddVlogCommentRequest {
    var comment: String? = null
    var vlogId: String? = null
}
