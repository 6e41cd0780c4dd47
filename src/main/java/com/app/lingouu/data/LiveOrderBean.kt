package com.app.lingouu.data

class LiveOrderBean {
}
