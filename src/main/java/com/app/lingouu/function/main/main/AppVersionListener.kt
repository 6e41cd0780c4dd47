/*
 * Handles the server's version response. It compares the installed version with versionNo and,
 * when an update is due, opens an UpdateAppUtils dialog. That dialog uses the server's download
 * address, release notes and force flag, and a custom layout. A failed request only shows a short
 * network-error toast.
 */
package com.app.lingouu.function.main.main

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.VersionResponse
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AppUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils

import model.UiConfig
import model.UpdateConfig

import update.UpdateAppUtils

class AppVersionListener : HttpListener<VersionResponse> {
    override fun success(ob: VersionResponse) {
        val localVersion = AppUtil.getLocalVersion(SampleApplication.app)
        val remoteVersion = ob.data.versionNo
        // Only a result of exactly -1 starts the update flow; any other result leaves the app as
        // it is.
        val isUpdate: Boolean = AppUtil.compareVersion(localVersion, remoteVersion) == -1
        if (isUpdate){
            UpdateAppUtils
                .getInstance()
                .apkUrl(ob.data.versionAddress)
                .updateTitle("发现新版本")   //大标题
                .updateContent(ob.data.versionInfo)  //小标题
                .updateConfig(UpdateConfig().apply {
                    alwaysShowDownLoadDialog = true  //设置一直显示下载进度的dialog
                    // The server's isForceUpdate decides whether the update is forced.
                    isForce = ob.data.isForceUpdate
                })
                .uiConfig(UiConfig("CUSTOM", R.layout.view_update_dialog_custom))
                .update()
        }
    }

    override fun error(e: Throwable) {
        ToastUtils.showShortToast(SampleApplication.app,"网络错误")
    }
}
