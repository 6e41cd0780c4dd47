package com.app.lingouu.data

/**
 * Locally stored study position of one course (SampleApplication keeps a Gson list of these).
 */
class MyStudySectionProgressBean {
    var courseId: String = ""
    @JvmName("courseId") fun getCourseId() = courseId
    var stageId: String = ""
    @JvmName("stageId") fun getStageId() = stageId
    var sectionId: String = ""
    var stageName: String = ""
    var sectionName: String = ""
    @JvmName("sectionName") fun getSectionName() = sectionName
    // -1: no lesson chosen (the "choosePos" extra it feeds uses -1 for none)
    var position: Int = -1
    @JvmName("position") fun getPosition() = position
}
