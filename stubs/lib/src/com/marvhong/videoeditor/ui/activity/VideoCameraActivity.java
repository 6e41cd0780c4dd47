// Stand-in for the video-editor module's VideoCameraActivity: no camera recording here; says so and lists the vlog topics from the backend.
package com.marvhong.videoeditor.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.marvhong.videoeditor.bean.VlogTopicListResponse;
import com.marvhong.videoeditor.http.ApiService;
import com.marvhong.videoeditor.http.RetrofitWrapper;
import com.marvhong.videoeditor.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = UIUtils.dp2Px(16);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(this);
        message.setText("recording not available here");
        root.addView(message);
        TextView status = new TextView(this);
        status.setText("话题加载中…");
        root.addView(status);
        ArrayAdapter<String> topics = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(topics);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        RetrofitWrapper.getInstance().create(ApiService.class).getVLogTopicList().enqueue(new Callback<VlogTopicListResponse>() {
            @Override
            public void onResponse(Call<VlogTopicListResponse> call, Response<VlogTopicListResponse> response) {
                VlogTopicListResponse body = response.body();
                if (body == null || body.getCode() != 200 || body.getData() == null) {
                    status.setText("话题加载失败");
                    return;
                }
                status.setText("话题");
                for (VlogTopicListResponse.DataBean topic : body.getData()) topics.add("#" + topic.getName());
            }

            @Override
            public void onFailure(Call<VlogTopicListResponse> call, Throwable t) {
                status.setText("话题加载失败");
            }
        });
    }
}
