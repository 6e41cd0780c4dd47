package com.app.lingouu.data

/**
 * Body of BaseApi.organizationLessonProgress (callers use Java-style setters).
 */
class SetLearningProgressRequest {
    private var lessonId: String? = null
    private var seconds: Int = 0

    fun setLessonId(lessonId: String?) { this.lessonId = lessonId }
    fun setSeconds(seconds: Int) { this.seconds = seconds }
}
