/*
 * Holds a course id and a progress value behind setters.
 */
package com.app.lingouu.data

/**
 * Body of BaseApi.organizationCourseProgress (callers use Java-style accessors).
 */
class SetOrganizationCourseLearningProgressRequest {
    /**
     * Being private, these fields get no Kotlin accessors, so the explicit setters and
     * getProgress() do not clash.
     */
    private var courseId: String? = null
    private var progress: Double = 0.0

    fun setCourseId(courseId: String?) { this.courseId = courseId }
    fun setProgress(progress: Double) { this.progress = progress }
    fun getProgress(): Double = progress
}
