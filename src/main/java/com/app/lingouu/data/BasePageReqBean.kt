package com.app.lingouu.data

class BasePageReqBean {
    var pageNum: Int = 0
    var pageSize: Int = 0
}
