/*
 * Binds one DailyEnglishAppDetailResponse.Data and observes nothing, so a pass starts only from
 * setBean, setVariable or invalidateAll. Each pass reads the banner and title from bean, sends the
 * banner to the image in slot 1 and the title to content in slot 2. It also hands the whole bean
 * to a string helper for the text in slot 3. The dirty bits are taken and cleared under a lock, as
 * the setter sets them.
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_eng_detail on each rebind.
 */
public class ActivityEngDetailBindingImpl extends ActivityEngDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.right_left_title, 7);
        sViewsWithIds.put(R.id.contentMp3, 8);
        sViewsWithIds.put(R.id.text_content, 9);
        sViewsWithIds.put(R.id.wordMp3, 10);
        sViewsWithIds.put(R.id.word_content, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the banner URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives the text that LoadStringAdapterHelper.totalViewsNumber derives from the whole bean.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityEngDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, 0 to 11, which is the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEngDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // content, in slot 2, is both a public field and a bound view, because it has an id and an
        // expression.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.app.lingouu.widget.Mp3View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[9]
            , (android.webkit.WebView) bindings[11]
            , (com.app.lingouu.widget.Mp3View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // content has a binding tag like the other bound views, so its tag is cleared too.
        this.content.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules a first pass that writes the image, title and views text even without setBean.
        // In that pass the helpers receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.data.DailyEnglishAppDetailResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.data.DailyEnglishAppDetailResponse.Data Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.data.DailyEnglishAppDetailResponse.Data bean = mBean;
        java.lang.String beanBanner = null;
        java.lang.String beanTitle = null;

        // Either bit in 0x3 makes both values be read again, and all three views be written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null. The views text helper still receives that
                // null bean.
                if (bean != null) {
                    // read bean.banner
                    beanBanner = bean.getBanner();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on each pass with whatever URL bean holds, including null.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadImageByUrl(this.mboundView1, beanBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, beanTitle);
            // Receives bean itself, not a field of it, so the value passed here can be null.
            com.app.lingouu.databindhelper.LoadStringAdapterHelper.totalViewsNumber(this.mboundView3, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
