package com.app.lingouu.data

/**
 * Page of the lives the user booked (BaseApi.getAppoint).
 */
class AppointBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<LiveBroadBodyBean> = ArrayList()
        var isLast: Boolean = false
    }
}
