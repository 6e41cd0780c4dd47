package com.app.lingouu.data

class CourseDetailWapResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
    }
}
