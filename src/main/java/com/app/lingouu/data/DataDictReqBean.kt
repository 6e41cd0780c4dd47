package com.app.lingouu.data

class DataDictReqBean {
    var name: String? = null
}
