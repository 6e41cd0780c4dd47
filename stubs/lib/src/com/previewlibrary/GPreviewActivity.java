// Stand-in for ZoomPreviewPicture's preview screen: a full-screen pager of the pictures with a "2/5" indicator; a tap closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

public class GPreviewActivity extends Activity {
    static final String EXTRA_URLS = "preview_urls", EXTRA_INDEX = "preview_index";
    private ArrayList<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) urls = new ArrayList<>();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        RecyclerView pager = new RecyclerView(this);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(lm);
        PagerSnapHelper snap = new PagerSnapHelper();
        snap.attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                PhotoView photo = new PhotoView(parent.getContext());
                photo.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // A tap finishes the screen at once, while the library first animates the picture
                // back to its thumbnail's place.
                photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override public void onPhotoTap(View view, float x, float y) { finish(); }

                    @Override public void onOutsidePhotoTap() { finish(); }
                });
                return new RecyclerView.ViewHolder(photo) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PhotoView photo = (PhotoView) holder.itemView;
                photo.setImageDrawable(null);
                if (ZoomMediaLoader.getInstance().getLoader() != null)
                    ZoomMediaLoader.getInstance().getLoader().displayImage(photo.getContext(), urls.get(position), photo);
            }

            @Override public int getItemCount() { return urls.size(); }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                View v = snap.findSnapView(lm);
                if (state == RecyclerView.SCROLL_STATE_IDLE && v != null) showIndex(lm.getPosition(v));
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), urls.size() - 1));
        pager.scrollToPosition(index);
        showIndex(index);
    }

    private void showIndex(int index) {
        indicator.setText((index + 1) + "/" + urls.size());
    }
}
