package com.app.lingouu.data

/**
 * Entries of one data dictionary (BaseApi.getDataDict), e.g. the department list.
 */
class DataDictBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var value: String = ""
    }
}
