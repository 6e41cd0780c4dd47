package com.app.lingouu.data

/**
 * Body of BaseApi.getMyIntegral and getStudyCurrency: a page of records between two dates.
 */
class BalanceDetailsReqBean {
    private var startDate: String? = null
    private var endDate: String? = null
    private var pageNum: Int = 0
    private var pageSize: Int = 0

    fun setStartDate(startDate: String?) { this.startDate = startDate }
    fun setEndDate(endDate: String?) { this.endDate = endDate }
    fun setPageNum(pageNum: Int) { this.pageNum = pageNum }
    fun setPageSize(pageSize: Int) { this.pageSize = pageSize }
}
