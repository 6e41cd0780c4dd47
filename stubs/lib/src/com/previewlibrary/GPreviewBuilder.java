// Stand-in for ZoomPreviewPicture's GPreviewBuilder: starts GPreviewActivity on the given pictures at the given index.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    /** Only the number indicator ("2/5") is drawn here. */
    public enum IndicatorType { Number }

    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent;

    private GPreviewBuilder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) { return new GPreviewBuilder(activity, null); }

    public static GPreviewBuilder from(Fragment fragment) { return new GPreviewBuilder(fragment.requireActivity(), fragment); }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (T info : list) urls.add(info.getUrl());
        intent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    /**
     * The indicator type is ignored in this stub, unlike GPreviewBuilder in ZoomPreviewPicture,
     * which hands it to the preview screen.
     */
    public GPreviewBuilder setType(IndicatorType type) { return this; }

    public void start() {
        if (fragment != null) fragment.startActivity(intent); else activity.startActivity(intent);
    }
}
