package com.app.lingouu.data

import java.io.Serializable

/**
 * A live handed to the purchase screen as a Serializable extra.
 */
class LiveOrderBean : Serializable {
    var liveRequestId: String? = null
    var className: String? = null
    var classIntroduce: String? = null
    var bannerImgUrl: String? = null
    var sellingType: String? = null
    var discountPrice: Double = 0.0
    var integral: Int = 0
}
