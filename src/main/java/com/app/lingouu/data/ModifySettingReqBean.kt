package com.app.lingouu.data

/**
 * Body of BaseApi.updataAppSetting: one switch, keyed by SettingResBean.SettingResType.
 */
class ModifySettingReqBean {
    var appSettingType: String? = null
    var value: Boolean = false
}
