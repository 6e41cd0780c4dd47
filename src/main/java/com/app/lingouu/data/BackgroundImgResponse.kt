package com.app.lingouu.data

/**
 * Share backgrounds for the invite page (BaseApi.myBackgroundImg).
 */
class BackgroundImgResponse {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var imgPath: String? = null
    }
}
