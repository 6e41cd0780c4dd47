package com.app.lingouu.data

/**
 * Page request for the user's orders; orderStatus is a MyOrderListBean.orderStatus name, or null for all.
 */
class MyOrderReqBean {
    var orderStatus: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
}
