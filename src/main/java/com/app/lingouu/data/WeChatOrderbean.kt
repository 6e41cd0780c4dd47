/*
 * Holds a response code and message plus the WeChat Pay fields of one order. The data field is a
 * non-null DataBean from construction, while each of its string fields stays null until it is set.
 */
package com.app.lingouu.data

/**
 * WeChat Pay parameters of an order (WXApi.getWechatOrder).
 */
class WeChatOrderbean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var appId: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var nonceStr: String? = null
        var timeStamp: String? = null
        var packageValue: String? = null
        var sign: String? = null
    }
}
