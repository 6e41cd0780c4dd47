/*
 * Gives typed access to eight views of activity_practise_intro, which are seven text views and a
 * title held as a plain View. It also provides the static inflate and bind entry points for that
 * layout. Every overload first settles the data-binding component, defaulting to
 * DataBindingUtil.getDefaultComponent, then calls a ViewDataBinding static method with this layout
 * id. The concrete subclass decides which found view lands in each field.
 */
package com.app.lingouu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

public abstract class ActivityPractiseIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView practise;

  @NonNull
  public final TextView rightPercent;

  @NonNull
  public final TextView time;

  /**
   * Typed as View, so callers must cast it before using any widget-specific methods.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView wrong;

  /**
   * The parameter order is the contract with the subclass. The compiler treats the TextView
   * arguments as interchangeable, so a reordering would put the wrong text view in a field without
   * any error.
   */
  protected ActivityPractiseIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView percent, TextView practise, TextView rightPercent, TextView time,
      View title, TextView total, TextView wrong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.percent = percent;
    this.practise = practise;
    this.rightPercent = rightPercent;
    this.time = time;
    this.title = title;
    this.total = total;
    this.wrong = wrong;
  }

  @NonNull
  public static ActivityPractiseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default-component path, forwarding to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPractiseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies the layout parameters for the inflated root.
    return ViewDataBinding.<ActivityPractiseIntroBinding>inflateInternal(inflater, R.layout.activity_practise_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPractiseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflating with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPractiseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityPractiseIntroBinding>inflateInternal(inflater, R.layout.activity_practise_intro, null, false, component);
  }

  public static ActivityPractiseIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPractiseIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from activity_practise_intro. The
    // cast relies on the layouts matching.
    return (ActivityPractiseIntroBinding)bind(component, view, R.layout.activity_practise_intro);
  }
}
