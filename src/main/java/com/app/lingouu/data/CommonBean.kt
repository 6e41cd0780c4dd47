package com.app.lingouu.data

class CommonBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
    }
}
