/*
 * Declares the view fields and one listener property for the activity_local_screen layout, along
 * with the static entry points that inflate or bind it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_local_screen, which produce the
 * concrete subclass and hand the resolved views to the protected constructor. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.common.databinding.ViewToolbarBinding;

public abstract class ActivityLocalScreenBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivNodata;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvNodata;

  /**
   * Backing field for the listener property; the subclass stores into it and getOnClickListener
   * reads it back, null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes views that are already resolved and only stores them; _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected ActivityLocalScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding includeTitle, AppCompatImageView ivNodata, RecyclerView rvLocal,
      AppCompatTextView tvHint, AppCompatTextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivNodata = ivNodata;
    this.rvLocal = rvLocal;
    this.tvHint = tvHint;
    this.tvNodata = tvNodata;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityLocalScreenBinding>inflateInternal(inflater, R.layout.activity_local_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityLocalScreenBinding>inflateInternal(inflater, R.layout.activity_local_screen, null, false, component);
  }

  public static ActivityLocalScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast holds only for a view inflated
    // from activity_local_screen.
    return (ActivityLocalScreenBinding)bind(component, view, R.layout.activity_local_screen);
  }
}
