package com.app.lingouu.function.main.main

import androidx.lifecycle.ViewModel
import com.app.lingouu.http.ApiManagerHelper

class MainViewModel : ViewModel() {
    /**
     * Asks for the latest Android version; AppVersionListener offers the update.
     */
    fun getAppVersion() {
        ApiManagerHelper.getInstance().appVersion(AppVersionListener())
    }

    /**
     * Loads the user's play/download settings; SettingListener stores them as the flow setting.
     */
    fun getSetting() {
        ApiManagerHelper.getInstance().getAppSetting(SettingListener())
    }
}
