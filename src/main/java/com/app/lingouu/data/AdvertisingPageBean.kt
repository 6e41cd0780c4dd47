package com.app.lingouu.data

class AdvertisingPageBean {
    var code: Int = 0
    var message: String? = null
}
