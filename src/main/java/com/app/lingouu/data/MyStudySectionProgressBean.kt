package com.app.lingouu.data

/**
 * Locally stored study position of one course (SampleApplication keeps a Gson list of these).
 */
class MyStudySectionProgressBean {
    var courseId: String = ""
    var stageId: String = ""
    var sectionId: String = ""
    var stageName: String = ""
    var sectionName: String = ""
    // -1: no lesson chosen (the "choosePos" extra it feeds uses -1 for none)
    var position: Int = -1
}
