// Stand-in for TwinklingRefreshLayout's ProgressLayout: a circular progress header.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * A platform ProgressBar that fades and grows with the pull, not the library's material circle
 * with its drawn arrow.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {
    private final ProgressBar progress;

    public ProgressLayout(Context context) {
        super(context);
        progress = new ProgressBar(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override public View getView() { return this; }

    @Override public void onPullingDown(float fraction) {
        float f = Math.min(1f, fraction);
        progress.setAlpha(f);
        progress.setScaleX(f);
        progress.setScaleY(f);
    }

    @Override public void startAnim() { onPullingDown(1f); }

    @Override public void reset() { onPullingDown(0f); }
}
