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
    var liveStatusString: String? = null
    var liveStatusStringJiaobiao: String? = null

    enum class LiveStatus { WAIT, LIVE, END, RECORD }
}
