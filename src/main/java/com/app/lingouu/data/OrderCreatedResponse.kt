package com.app.lingouu.data

/**
 * A created live order (BaseApi.liveCreate); data.id is the order id.
 */
class OrderCreatedResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var id: String = ""
    }
}
