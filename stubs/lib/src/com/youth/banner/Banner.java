// Stand-in for Banner 1.x: shows the images one at a time through the ImageLoader and moves on every 2 s while auto-play runs.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface<View> imageLoader;
    private int current;
    private final Runnable next = new Runnable() {
        @Override public void run() {
            if (getChildCount() > 1) {
                getChildAt(current).setVisibility(GONE);
                current = (current + 1) % getChildCount();
                getChildAt(current).setVisibility(VISIBLE);
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) { super(context); }

    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) {
        this.imageLoader = (ImageLoaderInterface<View>) imageLoader;
        return this;
    }

    /**
     * Pages are stacked views switched by visibility in this stub, so they cannot be swiped,
     * unlike Banner 1.x, which pages through a ViewPager.
     */
    public Banner start() {
        removeAllViews();
        current = 0;
        for (Object path : images) {
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), path, page);
            page.setVisibility(getChildCount() == 0 ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, DELAY);
    }

    public void stopAutoPlay() { handler.removeCallbacks(next); }
}
