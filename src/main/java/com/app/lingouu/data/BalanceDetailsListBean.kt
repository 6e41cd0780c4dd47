package com.app.lingouu.data

/**
 * Page of study-currency records (BaseApi.getStudyCurrency); a negative money is a payment.
 */
class BalanceDetailsListBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var money: Double = 0.0
        }
    }
}
