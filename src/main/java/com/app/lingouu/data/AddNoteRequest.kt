package com.app.lingouu.data

class AddNoteRequest {
    var content: String? = null
    var courseId: String? = null
    var isOpen: Boolean = false
    var lessonId: String? = null
}
