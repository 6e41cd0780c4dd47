package com.app.lingouu.data

/**
 * Body of BaseApi.saveMyStudyProgress: overall progress of a course.
 */
class MyStudyCourseProgressReqBean {
    var courseId: String? = null
    var progress: Double = 0.0
}
