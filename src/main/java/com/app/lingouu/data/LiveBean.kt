package com.app.lingouu.data

class LiveBean {
    class Data {
    }
}
