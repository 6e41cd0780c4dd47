package com.app.lingouu.data

/**
 * Body of BaseApi.getPayOrder (course order); integral is the number of points spent.
 */
class CreateCourseOrderRequest {
    var courseId: String? = null
    var liveId: String? = null
    var integral: Int = 0
}
