// Stand-in for the video-editor module's ApiService: its call to the app's backend for the vlog topic list.
package com.marvhong.videoeditor.http;

import com.marvhong.videoeditor.bean.VlogTopicListResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("app/api/app/vlog/topic/list")
    Call<VlogTopicListResponse> getVLogTopicList();
}
