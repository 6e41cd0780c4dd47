package com.app.lingouu.data

/**
 * Pull addresses of a live per definition (BaseApi.getLiveUrlById).
 */
class UriBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var odUrl: String = ""
        var udUrl: String = ""
        var hdUrl: String = ""
        var sdUrl: String = ""
        var ldUrl: String = ""
    }
}
