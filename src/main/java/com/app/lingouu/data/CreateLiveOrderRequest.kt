package com.app.lingouu.data

/**
 * Body of BaseApi.liveCreate (live order); integral is the number of points spent.
 */
class CreateLiveOrderRequest {
    var liveId: String? = null
    var integral: Int = 0
}
