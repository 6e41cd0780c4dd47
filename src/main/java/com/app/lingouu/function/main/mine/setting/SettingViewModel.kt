/*
 * Keeps the three video-related switches of the shared app setting object and reports them to the
 * server. saveSetting changes one switch on SampleApplication.app.myFlowSetting, stores it locally
 * and sets isChanged. saveToNet later reads the same object and sends each switch as its own
 * request through modify. A caller therefore needs saveSetting before saveToNet for a change to
 * reach the server.
 */
package com.app.lingouu.function.main.mine.setting

import androidx.lifecycle.ViewModel
import com.app.lingouu.SampleApplication
import com.app.lingouu.data.BaseRes2Bean
import com.app.lingouu.data.ModifySettingReqBean
import com.app.lingouu.data.SettingResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

public class SettingViewModel : ViewModel() {
    var activity: SettingActivity? = null

    var isChanged = false

    /**
     * 保存设置
     */
    fun saveSetting(index : Int, isChecked : Boolean){
        // Set before the index is checked, so an index outside 0 to 2 still counts as a change.
        isChanged = true

        val mySetting = SampleApplication.app.myFlowSetting
        when(index){
            0->{//视频自动播放
                mySetting.isVideoAutoPlay = isChecked
            }
            1->{//手机观看权限
                mySetting.isPermissionToWatch = isChecked
            }
            2->{//下载权限
                mySetting.isPermissionToDownLoad = isChecked
            }
        }
        // Runs for every index, so an unmatched index writes the setting object back unchanged.
        SampleApplication.app.saveMyFlowSetting(mySetting)
    }

    /**
     * 同步到网络
     */
    fun saveToNet(){
        val mySetting = SampleApplication.app.myFlowSetting
        // Each pass sends a separate request, three in all, and they are not ordered against each
        // other.
        for(i in 0..2){
            when(i){
                0->
                    //视频自动播放
                    modify(SettingResBean.SettingResType.VIDEO_CONTINUE_PLAY.toString(),mySetting.isVideoAutoPlay)
                1->
                    //手机观看视频
                    modify(SettingResBean.SettingResType.ALLOW_WATCH_VIDEO.toString(),mySetting.isPermissionToWatch)
                2->
                    //下载视频权限
                    modify(SettingResBean.SettingResType.ALLOW_DOWNLOAD_VIDEO.toString(),mySetting.isPermissionToDownLoad)
            }
        }
    }

    fun modify(type: String,allow: Boolean){
        val bean = ModifySettingReqBean()
        bean.appSettingType = type
        bean.value = allow
        // Both callbacks are empty, so neither success nor failure reaches the activity or changes
        // isChanged.
        ApiManagerHelper.getInstance().updataAppSetting(bean,object: HttpListener<BaseRes2Bean>{
            override fun success(ob: BaseRes2Bean) {

            }

            override fun error(e: Throwable) {

            }

        })
    }
}
