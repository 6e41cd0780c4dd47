package com.app.lingouu.data

/**
 * Page request for a course's notes (public or the user's own).
 */
class PublicNoteListReqBean {
    var courseId: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
