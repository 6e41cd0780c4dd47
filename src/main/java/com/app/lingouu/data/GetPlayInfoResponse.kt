package com.app.lingouu.data

/**
 * Play addresses of a vlog or a live stream (BaseApi.getVideoPlayInfo / organizationStudyPullLiveUrl).
 */
class GetPlayInfoResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var playInfoList: MutableList<PlayInfoListBean> = ArrayList()

        class PlayInfoListBean {
            var playURL: String = ""
        }
    }
}
