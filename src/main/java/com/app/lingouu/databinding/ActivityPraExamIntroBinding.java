/*
 * Exposes typed references to the views of the activity_pra_exam_intro layout and the static
 * methods that create or attach a binding for it. Each inflate and bind overload ends in a
 * ViewDataBinding static helper called with this layout's resource id. The concrete subclass fills
 * the final view fields through the protected constructor, and they cannot be reassigned after
 * construction. Callers get one binding per inflated or bound view tree and read the fields
 * directly.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public abstract class ActivityPraExamIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView exam;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView limit;

  @NonNull
  public final LinearLayout llScoreThreshold;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreThreshold;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * title is held as a plain View, so code that needs a subtype's methods must cast it first.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView ward;

  /**
   * Subclasses must pass the views in exactly this order. Most parameters are TextViews, so
   * swapping two would still compile but wire the wrong widget to a field.
   */
  protected ActivityPraExamIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exam, TextView intro, TextView limit, LinearLayout llScoreThreshold, TextView score,
      TextView scoreThreshold, TextView state, TextView time, View title, TextView ward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exam = exam;
    this.intro = intro;
    this.limit = limit;
    this.llScoreThreshold = llScoreThreshold;
    this.score = score;
    this.scoreThreshold = scoreThreshold;
    this.state = state;
    this.time = time;
    this.title = title;
    this.ward = ward;
  }

  @NonNull
  public static ActivityPraExamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPraExamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the inflated root.
    return ViewDataBinding.<ActivityPraExamIntroBinding>inflateInternal(inflater, R.layout.activity_pra_exam_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPraExamIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPraExamIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityPraExamIntroBinding>inflateInternal(inflater, R.layout.activity_pra_exam_intro, null, false, component);
  }

  public static ActivityPraExamIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPraExamIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pra_exam_intro, whose id is passed so
    // the matching binding is produced.
    return (ActivityPraExamIntroBinding)bind(component, view, R.layout.activity_pra_exam_intro);
  }
}
