// Stand-in for GSYVideoPlayer's VideoOptionModel: one ijk player option (kept, not applied: playback is on MediaPlayer).
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
