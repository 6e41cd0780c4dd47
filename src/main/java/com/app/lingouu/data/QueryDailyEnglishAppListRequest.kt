package com.app.lingouu.data

/**
 * Page request for the daily-English list.
 */
class QueryDailyEnglishAppListRequest(var pageNum: Int, var pageSize: Int)
