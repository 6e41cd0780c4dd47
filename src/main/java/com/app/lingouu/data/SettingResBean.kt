package com.app.lingouu.data

/**
 * The user's app settings (BaseApi.getAppSetting): a list of key / value switches.
 */
class SettingResBean {
    var code: Int = 0
    var message: String? = null
    var data: MutableList<DataBean> = ArrayList()

    class DataBean {
        var key: String? = null
        var isValue: Boolean = false
    }

    enum class SettingResType { VIDEO_CONTINUE_PLAY, ALLOW_WATCH_VIDEO, ALLOW_DOWNLOAD_VIDEO }
}
