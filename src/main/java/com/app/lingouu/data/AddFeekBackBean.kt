package com.app.lingouu.data

class AddFeekBackBean {
    var content: String? = null
    var fileList: MutableList<String> = ArrayList()
    var problemType: String? = null
}
