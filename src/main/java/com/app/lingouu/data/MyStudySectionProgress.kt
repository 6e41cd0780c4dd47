package com.app.lingouu.data

/**
 * In-memory progress of one section while a course plays (IndividualCourseOperationsViewModel).
 */
class MyStudySectionProgress {
    var sectionId: String? = null
    var sectionProgress: Double = 0.0
}
