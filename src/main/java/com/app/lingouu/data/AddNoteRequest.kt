package com.app.lingouu.data

/**
 * Body of BaseApi.organizationAddNote (note on an organization course lesson).
 */
class AddNoteRequest {
    var content: String? = null
    var courseId: String? = null
    var isOpen: Boolean = false
    var lessonId: String? = null
}
