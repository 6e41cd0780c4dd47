/*
 * Response model for one live room. data carries the room's text, schedule, playback and chat
 * identifiers, price and points cost, counters and several boolean flags; linkLiveList holds
 * linked rooms. Non-null strings default to empty text and the list to an empty list, so title,
 * desc, thirdPartUrl and linkLiveList can be read without null checks.
 */
package com.app.lingouu.data

/**
 * Detail of a live room (BaseApi.getLiveDetailById).
 */
class BroadCastDetailBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var id: String = ""
        var title: String = ""
        var banner: String? = null
        var organization: String? = null
        var shareDesc: String? = null
        var desc: String = ""
        // a LiveBroadBodyBean.LiveStatus name
        var live: String? = null
        var liveStartTime: String? = null
        var liveEndTime: String? = null
        var recordVideoId: String? = null
        var thirdPartUrl: String = ""
        var chatRoomId: String? = null
        var password: String? = null
        // comma-separated courseware image URLs
        var fileList: String? = null
        // FREE, CASH or INTEGRAL
        var sellingType: String? = null
        var price: Double = 0.0
        var integral: Int = 0
        var appointNum: Int = 0
        var baseWatchNum: Int = 0
        // Five independent flags; none is derived from another in this model.
        var isOrder: Boolean = false
        var isPrimary: Boolean = false
        var isSignUp: Boolean = false
        var isEndSignUp: Boolean = false
        var isWhiteList: Boolean = false
        var linkLiveList: MutableList<LinkLiveListBean> = ArrayList()

        class LinkLiveListBean {
            var id: String = ""
            var title: String? = null
            // client side: marks the room being shown
            var selected: Boolean = false
        }
    }
}
