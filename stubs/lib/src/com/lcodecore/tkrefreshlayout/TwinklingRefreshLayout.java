// Stand-in for TwinklingRefreshLayout: a FrameLayout around a scrolling child; pull down at the top refreshes, pull up at the bottom loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView header;
    /**
     * A plain platform spinner, where the library's default footer is its ball-pulse view.
     */
    private final ProgressBar footer;
    private RefreshListenerAdapter listener;
    private final int touchSlop, trigger;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up
    private boolean refreshing, loading;

    public TwinklingRefreshLayout(Context context) { this(context, null); }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(trigger / 2, trigger / 2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Until this is called, the stub shows no header at all, while the library falls back to its
     * own default header.
     */
    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header.getView());
        header = headerView;
        View v = headerView.getView();
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) { listener = refreshListener; }

    /** Shows the header and calls onRefresh, as a pull-down released past the trigger does. */
    public void startRefresh() {
        refreshing = true;
        moveTarget(trigger);
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.startAnim();
        }
        if (listener != null) listener.onRefresh(this);
    }

    /** Shows the footer and calls onLoadMore, as a pull-up at the bottom does. */
    public void startLoadMore() {
        loading = true;
        moveTarget(-trigger);
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        moveTarget(0);
        if (header != null) {
            header.reset();
            header.getView().setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
        moveTarget(0);
        footer.setVisibility(GONE);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != footer && (header == null || c != header.getView())) return c;
        }
        return null;
    }

    private void moveTarget(float y) {
        View t = target();
        if (t != null) t.setTranslationY(y);
    }

    /** Starts a drag when the finger moved past the slop where the child cannot scroll further. */
    private void detect(View t, float dy) {
        if (dy > touchSlop && (t == null || !t.canScrollVertically(-1))) dragging = 1;
        else if (dy < -touchSlop && (t == null || !t.canScrollVertically(1))) dragging = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            detect(target(), ev.getY() - downY);
        }
        return dragging != 0;
    }

    /** Also gets the whole gesture when no child took the touch (e.g. an empty list). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return false;
        float pulled = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) detect(target(), ev.getY() - downY);
                if (dragging > 0) {
                    pulled = Math.max(0, Math.min(pulled, 2 * trigger));
                    if (header != null) {
                        header.getView().setVisibility(VISIBLE);
                        header.onPullingDown(pulled / trigger);
                    }
                    moveTarget(pulled);
                } else if (dragging < 0) {
                    moveTarget(Math.min(0, Math.max(pulled, -trigger)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dir = dragging;
                dragging = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dir > 0) {
                    if (up && pulled >= trigger) startRefresh(); else finishRefreshing();
                } else if (dir < 0) {
                    if (up && -pulled >= trigger / 2) startLoadMore(); else finishLoadmore();
                }
                return true;
        }
        return true;
    }
}
