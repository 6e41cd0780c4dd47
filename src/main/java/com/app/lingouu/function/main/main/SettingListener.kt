/*
 * Converts the settings response into a FlowSettingBean and saves it on the application. With code
 * 200 and non-null data, every item whose key matches one of three SettingResType names sets its
 * flag from isValue. Other keys are ignored, and a repeated key overwrites the earlier value.
 */
package com.app.lingouu.function.main.main

import com.app.lingouu.SampleApplication
import com.app.lingouu.data.FlowSettingBean
import com.app.lingouu.data.SettingResBean
import com.app.lingouu.http.HttpListener

class SettingListener : HttpListener<SettingResBean> {
    override fun success(ob: SettingResBean) {
        val body = FlowSettingBean()
        if (ob?.code == 200 && ob.data != null){
            ob?.data?.apply {
                for(item in this){
                    if(item.key == SettingResBean.SettingResType.VIDEO_CONTINUE_PLAY.toString()){
                        body.isVideoAutoPlay = item.isValue
                    }else if(item.key == SettingResBean.SettingResType.ALLOW_DOWNLOAD_VIDEO.toString()){
                        body.isPermissionToDownLoad = item.isValue
                    } else if(item.key == SettingResBean.SettingResType.ALLOW_WATCH_VIDEO.toString()){
                        body.isPermissionToWatch = item.isValue
                    }
                }
            }
        }
        // This save also runs when the code is not 200 or data is null, so a bean with only its
        // default values is stored.
        SampleApplication.app.saveMyFlowSetting(body)
    }

    /**
     * On failure nothing is saved, so the previously stored setting stays in place.
     */
    override fun error(e: Throwable) {
    }
}
