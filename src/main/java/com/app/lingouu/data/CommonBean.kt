/*
 * Response model for a list of question-and-answer pairs; problemTitle is non-null and defaults to
 * empty text.
 */
package com.app.lingouu.data

/**
 * Frequently asked questions (BaseApi.common).
 */
class CommonBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var problemTitle: String = ""
        var problemDescription: String? = null
    }
}
