package com.app.lingouu.data

/**
 * One live as shown by the live adapters.
 */
class LiveBroadBodyBean {
    var id: String = ""
    var title: String? = null
    var banner: String? = null
    var lecturer: String? = null
    var host: String? = null
    var liveStartTime: String? = null
    // a LiveStatus name
    var live: String? = null
    var record: Boolean = false
    var recordVideoId: String? = null
    var appointNum: Int = 0
    // display texts; lists built from the other fields only derive them from live and record
    var liveStatusString: String? = null
        get() = field ?: when (live) { "WAIT" -> "直播预告"; "LIVE" -> "直播中"; "END" -> if (record) "直播回顾" else "已结束"; else -> null }
    var liveStatusStringJiaobiao: String? = null
        get() = field ?: when (live) { "WAIT" -> "待直播"; "LIVE" -> "直播中"; "END" -> if (record) "回放" else "已结束"; else -> null }

    enum class LiveStatus { WAIT, LIVE, END, RECORD }
}
