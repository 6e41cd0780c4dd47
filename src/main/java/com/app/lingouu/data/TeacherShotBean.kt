package com.app.lingouu.data

/**
 * A teacher's profile (BaseApi.getTecher); intro is HTML.
 */
class TeacherShotBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var intro: String? = null
    }
}
