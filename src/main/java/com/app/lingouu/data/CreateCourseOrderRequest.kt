package com.app.lingouu.data

class CreateCourseOrderRequest {
    var courseId: String? = null
    var integral: Int = 0
}
