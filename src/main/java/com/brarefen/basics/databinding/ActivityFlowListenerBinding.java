/*
 * Binds the activity_flow_listener layout to typed view references and to two bindable variables:
 * a click listener and a FlowListenerViewModel. Every static inflate and bind factory passes this
 * layout's resource id to ViewDataBinding's inflateInternal or bind. The overloads without a
 * component argument supply DataBindingUtil's default component. Setters are abstract, so the
 * concrete subclass decides how a new value is stored and when the views rebind. Getters only
 * return the protected fields that subclass writes.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.basics.ui.net.FlowListenerViewModel;

public abstract class ActivityFlowListenerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLayoutTop;

  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @NonNull
  public final ConstraintLayout layoutFlowMobile;

  @NonNull
  public final ConstraintLayout layoutFlowWifi;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvFlowMobile;

  @NonNull
  public final AppCompatTextView tvFlowWifi;

  /**
   * Written only by the subclass setter; reading it through the getter never triggers a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected FlowListenerViewModel mFlowListenerViewModel;

  /**
   * The subclass looks up each view in the inflated hierarchy and passes it here. _localFieldCount
   * tells the base class how many observable slots to track, and the concrete subclass passes 3.
   */
  protected ActivityFlowListenerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLayoutTop, IncludeTitlebarBinding includeTitle,
      ConstraintLayout layoutFlowMobile, ConstraintLayout layoutFlowWifi, RecyclerView recyclerview,
      AppCompatTextView tvFlowMobile, AppCompatTextView tvFlowWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLayoutTop = barrierLayoutTop;
    this.includeTitle = includeTitle;
    this.layoutFlowMobile = layoutFlowMobile;
    this.layoutFlowWifi = layoutFlowWifi;
    this.recyclerview = recyclerview;
    this.tvFlowMobile = tvFlowMobile;
    this.tvFlowWifi = tvFlowWifi;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty bit and schedule a rebind when the
   * listener changes.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public FlowListenerViewModel getFlowListenerViewModel() {
    return mFlowListenerViewModel;
  }

  public abstract void setFlowListenerViewModel(@Nullable FlowListenerViewModel flowListenerViewModel);

  @NonNull
  public static ActivityFlowListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component in place of a caller-supplied one, then uses
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; when attachToRoot is true, the inflated root is added to
    // root.
    return ViewDataBinding.<ActivityFlowListenerBinding>inflateInternal(inflater, R.layout.activity_flow_listener, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned binding's root stays detached
    // until the caller adds it to a view hierarchy.
    return ViewDataBinding.<ActivityFlowListenerBinding>inflateInternal(inflater, R.layout.activity_flow_listener, null, false, component);
  }

  public static ActivityFlowListenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowListenerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view using this layout's id; the cast assumes
    // the framework returns this binding type for that layout.
    return (ActivityFlowListenerBinding)bind(component, view, R.layout.activity_flow_listener);
  }
}
