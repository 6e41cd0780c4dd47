package com.app.lingouu.data

/**
 * Body of BaseApi.addNote; open makes the note public.
 */
class AddNoteReqBean {
    var courseId: String? = null
    var note: String? = null
    var open: Boolean = false
    var sectionName: String? = null
    var stageName: String? = null
}
