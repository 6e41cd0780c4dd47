package com.app.lingouu.data

class LiveBroadBodyBean {
    enum class LiveStatus { WAIT, LIVE, END, RECORD }
}
