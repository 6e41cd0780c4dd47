package com.app.lingouu.data

class ForwordReqBean {
    var discoverType: String? = null
    var id: String? = null
}
