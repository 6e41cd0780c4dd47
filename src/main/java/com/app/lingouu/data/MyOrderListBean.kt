/*
 * Wraps a page of orders with an isLast flag; each entry carries status, payment and price fields
 * plus separate course and live fields.
 */
package com.app.lingouu.data

/**
 * Page of the user's orders (BaseApi.getMyOrder); orderType tells a course order from a live order.
 */
class MyOrderListBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var orderId: String = ""
            var orderStatus: String? = null
            var orderType: String? = null
            var paidType: String? = null
            var price: Double = 0.0
            var livePrice: Double = 0.0
            var integral: Int = 0
            var courseId: String? = null
            var courseName: String? = null
            var bannerImgUrl: String? = null
            var liveId: String? = null
            var title: String? = null
            var banner: String? = null
        }
    }

    /**
     * Its names are what the order request sends as a filter; entries keep orderStatus as a plain
     * String, so compare with a name.
     */
    enum class orderStatus { WAITING, PAID, CANCELED }
}
