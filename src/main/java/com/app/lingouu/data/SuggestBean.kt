/*
 * Wraps a status code, a message and a keyword list.
 */
package com.app.lingouu.data

/**
 * Suggested search keywords (BaseApi.getSuggests).
 */
class SuggestBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        // This list starts empty, not null.
        var keywords: MutableList<String> = ArrayList()
    }
}
