/*
 * Wraps a status code, a message and the newest version's details.
 */
package com.app.lingouu.data

/**
 * Latest app version (BaseApi.appVersion).
 */
class VersionResponse {
    var code: Int = 0
    var message: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        var versionNo: String = ""
        var versionAddress: String? = null
        var versionInfo: String? = null
        // Java sees this flag as isForceUpdate() and setForceUpdate().
        var isForceUpdate: Boolean = false
    }
}
