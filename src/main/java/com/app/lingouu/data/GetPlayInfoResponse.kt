package com.app.lingouu.data

class GetPlayInfoResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var playInfoList: MutableList<PlayInfoListBean> = ArrayList()

        class PlayInfoListBean {
        }
    }
}
