package com.app.lingouu.data

/**
 * Body of BaseApi.addFeedBack; fileList holds the uploaded image URLs, problemType OTHER or FUNCTION.
 */
class AddFeekBackBean {
    var content: String? = null
    var fileList: MutableList<String> = ArrayList()
    var problemType: String? = null
}
