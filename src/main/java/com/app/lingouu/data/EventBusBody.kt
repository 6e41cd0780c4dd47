package com.app.lingouu.data

/**
 * EventBus message from the WeChat pay screen: name "0" paid, "1" cancelled, "2" failed.
 */
class EventBusBody {
    var fromActivity: String? = null
    var name: String? = null
}
