/*
 * Handles the play-info response for one feed item. On success it stores the first play URL on the
 * item, marks the item muted and starts that row's video. An empty list or an error leaves
 * playback unstarted.
 */
package com.app.lingouu.function.main.find.adapter

import android.util.Log

import com.app.lingouu.data.GetPlayInfoResponse
import com.app.lingouu.data.VlogAppPageResponse
import com.app.lingouu.http.HttpListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayInfoListener(
    private val bean: VlogAppPageResponse.DataBean.ContentBean,
    private val position: Int,
    private val holder: UserFollowAdapter.ViewHolder) :HttpListener<GetPlayInfoResponse> {

    override fun success(ob: GetPlayInfoResponse) {
        if (ob.data.playInfoList.isNotEmpty()) {
            bean.playUrl = ob.data.playInfoList[0].playURL
            Log.d("####", "start position${position}")
            bean.isMute = true
            // The player call touches a view, so it is launched on Dispatchers.Main.
            CoroutineScope(Dispatchers.Main).launch {
                holder.videoView.startVideo(bean.playUrl)
            }
        }
    }

    override fun error(e: Throwable) {
        println("网络错误")
    }
}
