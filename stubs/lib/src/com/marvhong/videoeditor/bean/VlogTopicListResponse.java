// Stand-in for the video-editor module's VlogTopicListResponse: the backend's {code, message, data:[{id, name}]} topic list.
package com.marvhong.videoeditor.bean;

import java.util.List;

public class VlogTopicListResponse {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }
    }
}
