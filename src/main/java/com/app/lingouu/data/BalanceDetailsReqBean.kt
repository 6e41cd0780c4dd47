package com.app.lingouu.data

class BalanceDetailsReqBean {
    var endDate: String? = null
    var pageNum: Int = 0
    var pageSize: Int = 0
    var startDate: String? = null
}
