package com.app.lingouu.data

/**
 * The user's video/data-usage switches, stored locally by SampleApplication.saveMyFlowSetting.
 */
class FlowSettingBean {
    var isVideoAutoPlay: Boolean = false
    var isPermissionToWatch: Boolean = false
    var isPermissionToDownLoad: Boolean = false
}
