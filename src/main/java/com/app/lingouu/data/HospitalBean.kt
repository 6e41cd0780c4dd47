package com.app.lingouu.data

/**
 * Page of hospital names matching a search (BaseApi.verifyHospital).
 */
class HospitalBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<String> = ArrayList()
        var isLast: Boolean = false
    }
}
