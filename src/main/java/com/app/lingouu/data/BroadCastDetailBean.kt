package com.app.lingouu.data

class BroadCastDetailBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
    }
}
