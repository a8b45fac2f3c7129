/*
 * Declares the views of the activity_lock layout and three bindable values: a click listener, a
 * lock count and a time text. A subclass supplies the setters, and the getters here read the
 * protected fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_lock, and those without a
 * component use DataBindingUtil.getDefaultComponent(). The protected constructor receives every
 * view already resolved and only stores it, so the subclass decides which view goes into which
 * field.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;

public abstract class ActivityLockBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Binding of the included title bar layout rather than a plain view, so the title's contents are
   * reached through that binding.
   */
  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivTopBanner;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutJiandu;

  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final ConstraintLayout layoutModel;

  @NonNull
  public final AppCompatTextView tvCountExit;

  @NonNull
  public final AppCompatTextView tvCountLock;

  @NonNull
  public final AppCompatTextView tvExitHint;

  @NonNull
  public final AppCompatTextView tvHelpItem;

  @NonNull
  public final AppCompatTextView tvJianduHelpHint;

  @NonNull
  public final AppCompatTextView tvJianduItem;

  @NonNull
  public final AppCompatTextView tvJianduItemHint;

  @NonNull
  public final AppCompatTextView tvLockHint;

  @NonNull
  public final AppCompatTextView tvLockItem;

  @NonNull
  public final AppCompatTextView tvLockItemHint;

  @NonNull
  public final AppCompatTextView tvLongtime;

  @NonNull
  public final AppCompatTextView tvLongtimeHint;

  @NonNull
  public final AppCompatTextView tvModelItem;

  @NonNull
  public final AppCompatTextView tvModelItemHint;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Holds 0 until setLockCount runs.
   */
  @Bindable
  protected int mLockCount;

  /**
   * Null until setTimeCount runs, so getTimeCount may return null.
   */
  @Bindable
  protected String mTimeCount;

  protected ActivityLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, IncludeTitlebarBinding includeTitle, AppCompatImageView ivTopBanner,
      ConstraintLayout layoutHelp, ConstraintLayout layoutJiandu, ConstraintLayout layoutLock,
      ConstraintLayout layoutModel, AppCompatTextView tvCountExit, AppCompatTextView tvCountLock,
      AppCompatTextView tvExitHint, AppCompatTextView tvHelpItem,
      AppCompatTextView tvJianduHelpHint, AppCompatTextView tvJianduItem,
      AppCompatTextView tvJianduItemHint, AppCompatTextView tvLockHint,
      AppCompatTextView tvLockItem, AppCompatTextView tvLockItemHint, AppCompatTextView tvLongtime,
      AppCompatTextView tvLongtimeHint, AppCompatTextView tvModelItem,
      AppCompatTextView tvModelItemHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeTitle = includeTitle;
    this.ivTopBanner = ivTopBanner;
    this.layoutHelp = layoutHelp;
    this.layoutJiandu = layoutJiandu;
    this.layoutLock = layoutLock;
    this.layoutModel = layoutModel;
    this.tvCountExit = tvCountExit;
    this.tvCountLock = tvCountLock;
    this.tvExitHint = tvExitHint;
    this.tvHelpItem = tvHelpItem;
    this.tvJianduHelpHint = tvJianduHelpHint;
    this.tvJianduItem = tvJianduItem;
    this.tvJianduItemHint = tvJianduItemHint;
    this.tvLockHint = tvLockHint;
    this.tvLockItem = tvLockItem;
    this.tvLockItemHint = tvLockItemHint;
    this.tvLongtime = tvLongtime;
    this.tvLongtimeHint = tvLongtimeHint;
    this.tvModelItem = tvModelItem;
    this.tvModelItemHint = tvModelItemHint;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implemented by the subclass, which decides how the count reaches the views.
   */
  public abstract void setLockCount(int lockCount);

  public int getLockCount() {
    return mLockCount;
  }

  public abstract void setTimeCount(@Nullable String timeCount);

  @Nullable
  public String getTimeCount() {
    return mTimeCount;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, matching a call with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, null, false, component);
  }

  public static ActivityLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, so it holds only for a view inflated from
    // activity_lock.
    return (ActivityLockBinding)bind(component, view, R.layout.activity_lock);
  }
}
