package com.app.lingouu.data

/**
 * EventBus message from the WeChat pay screen: name "0" paid, "1" failed, "2" cancelled.
 */
class EventBusBody {
    var fromActivity: String? = null
    var name: String? = null
}
