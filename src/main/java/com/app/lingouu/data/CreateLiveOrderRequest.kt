package com.app.lingouu.data

class CreateLiveOrderRequest {
    var liveId: String? = null
    var integral: Int = 0
}
