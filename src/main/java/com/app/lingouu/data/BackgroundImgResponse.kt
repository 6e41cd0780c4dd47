package com.app.lingouu.data

class BackgroundImgResponse {
    var code: Int = 0
    var message: String? = null

    class DataBean {
    }
}
