package com.app.lingouu.data

/**
 * A created order (course, spike or recharge); data.id is the order id.
 */
class PayOrderBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var id: String = ""
    }
}
