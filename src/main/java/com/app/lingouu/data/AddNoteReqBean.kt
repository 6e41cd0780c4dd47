package com.app.lingouu.data

class AddNoteReqBean {
    var courseId: String? = null
    var note: String? = null
    var open: Boolean = false
    var sectionName: String? = null
    var stageName: String? = null
}
