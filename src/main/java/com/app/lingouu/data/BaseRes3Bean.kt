package com.app.lingouu.data

/**
 * Envelope whose data is a yes/no answer (bought, collected, upvoted, subscribed, registered...).
 */
class BaseRes3Bean {
    var code: Int = 0
    var message: String? = null
    var isData: Boolean = false
}
