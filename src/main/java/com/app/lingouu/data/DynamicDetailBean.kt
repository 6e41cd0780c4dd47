package com.app.lingouu.data

class DynamicDetailBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
    }
}
