/*
 * Declares the typed handle over the activity_course_management layout: a final field for each
 * view with an id, two bindable variables, and static factories. Callers get an instance through
 * inflate or bind, and each routes to ViewDataBinding with this layout's resource id. Because the
 * class is abstract, any returned object is a concrete subclass. That subclass implements setBean
 * and setSpikeBean, which store the value and schedule a rebind. The view fields are filled once,
 * in the constructor, and are never reassigned.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.lingouu.R;
import com.app.lingouu.data.SpikeCourseResBean;
import com.app.lingouu.databindingbean.SpikeTimeBean;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_course_management: a course page with the banner, name, teacher
 * line and learner count of bean, the spike bar of spikeBean and the tabs over
 * course_management_viewpager.
 */
public abstract class ActivityCourseManagementBinding extends ViewDataBinding {
  @NonNull
  public final Button addStudy;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button btStartStudy;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ViewPager courseManagementViewpager;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout icBuyBar;

  @NonNull
  public final LinearLayout include19;

  @NonNull
  public final ImageView ivWantStudy;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llWantStudy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseManagementPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDiscountByFragmentCourse;

  @NonNull
  public final TextView tvLearnNum;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSnapUpDiscount;

  @NonNull
  public final TextView tvStartIntroduce;

  @NonNull
  public final View videoPrepare;

  @Bindable
  protected SpikeCourseResBean.DataBean mBean;

  /**
   * Last value passed to setSpikeBean. The subclass also watches this object for property changes,
   * unlike mBean.
   */
  @Bindable
  protected SpikeTimeBean mSpikeBean;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch; the course page
   * passes 1, for spikeBean. The views arrive already looked up, so this constructor only stores
   * them.
   */
  protected ActivityCourseManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addStudy,
      ImageView back,
      LinearLayout backLayout,
      Button btStartStudy,
      TextView centerTitle,
      ViewPager courseManagementViewpager,
      EditText etComment,
      LinearLayout icBuyBar,
      LinearLayout include19,
      ImageView ivWantStudy,
      LinearLayout llDownload,
      LinearLayout llSend,
      LinearLayout llWantStudy,
      ProgressBar progress,
      TextView rightTitle,
      TabLayout tabLayout2,
      TextView tvCourseDesc,
      TextView tvCourseIntro,
      TextView tvCourseManagementPrice,
      TextView tvCourseName,
      TextView tvDiscountByFragmentCourse,
      TextView tvLearnNum,
      TextView tvSend,
      TextView tvSnapUpDiscount,
      TextView tvStartIntroduce,
      View videoPrepare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStudy = addStudy;
    this.back = back;
    this.backLayout = backLayout;
    this.btStartStudy = btStartStudy;
    this.centerTitle = centerTitle;
    this.courseManagementViewpager = courseManagementViewpager;
    this.etComment = etComment;
    this.icBuyBar = icBuyBar;
    this.include19 = include19;
    this.ivWantStudy = ivWantStudy;
    this.llDownload = llDownload;
    this.llSend = llSend;
    this.llWantStudy = llWantStudy;
    this.progress = progress;
    this.rightTitle = rightTitle;
    this.tabLayout2 = tabLayout2;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseManagementPrice = tvCourseManagementPrice;
    this.tvCourseName = tvCourseName;
    this.tvDiscountByFragmentCourse = tvDiscountByFragmentCourse;
    this.tvLearnNum = tvLearnNum;
    this.tvSend = tvSend;
    this.tvSnapUpDiscount = tvSnapUpDiscount;
    this.tvStartIntroduce = tvStartIntroduce;
    this.videoPrepare = videoPrepare;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. The views therefore
   * change on a later pass, not inside this call.
   */
  public abstract void setBean(@Nullable SpikeCourseResBean.DataBean bean);

  /**
   * Returns what was last passed to setBean, or null before any call. It never reads back from the
   * views.
   */
  @Nullable
  public SpikeCourseResBean.DataBean getBean() {
    return mBean;
  }

  /**
   * Besides storing and scheduling, the subclass moves its change listener from the previous
   * spikeBean to this one.
   */
  public abstract void setSpikeBean(@Nullable SpikeTimeBean spikeBean);

  @Nullable
  public SpikeTimeBean getSpikeBean() {
    return mSpikeBean;
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, which stays null unless
   * the app installs one.
   */
  @NonNull
  public static ActivityCourseManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout id.
    return ViewDataBinding.<ActivityCourseManagementBinding>inflateInternal(inflater, R.layout.activity_course_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseManagementBinding>inflateInternal(inflater, R.layout.activity_course_management, null, false, component);
  }

  /**
   * Works on a view that was already inflated from this layout, such as an activity's content
   * view, instead of inflating a new one.
   */
  public static ActivityCourseManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for this layout id to this type.
    return (ActivityCourseManagementBinding)bind(component, view, R.layout.activity_course_management);
  }
}
