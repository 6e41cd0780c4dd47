package com.app.lingouu.data

/**
 * Launch-screen advert (BaseApi.advertisingPage); pictureInfo is a comma-separated list of image URLs.
 */
class AdvertisingPageBean {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var pictureInfo: String = ""
    }
}
