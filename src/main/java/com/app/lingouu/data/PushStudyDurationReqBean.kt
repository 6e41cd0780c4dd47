package com.app.lingouu.data

/**
 * Body of BaseApi.pushStudyDuration.
 */
class PushStudyDurationReqBean {
    var duration: Int = 0
}
