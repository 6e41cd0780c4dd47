/*
 * Wraps a page of lives with an isLast flag; entries name the flag isRecord where
 * LiveBroadBodyBean uses record, so a copy must carry it over: live END with isRecord true gives
 * the status text 直播回顾, false gives 已结束.
 */
package com.app.lingouu.data

/**
 * Page of lives (recent or past) of a category.
 */
class QueryLiveListResBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var content: MutableList<ContentBean> = ArrayList()
        var isLast: Boolean = false

        class ContentBean {
            var id: String = ""
            var title: String? = null
            var banner: String? = null
            var lecturer: String? = null
            var organization: String? = null
            var liveStartTime: String? = null
            var appointNum: Int = 0
            var recordVideoId: String? = null
            // a LiveBroadBodyBean.LiveStatus name
            var live: String? = null
            var isRecord: Boolean = false
        }
    }
}
