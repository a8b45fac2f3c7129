/*
 * Declares the permission screen's view fields and the bindable click listener that subclasses
 * push into the views. The views are final and set once by the constructor. mOnClickListener is
 * written by the implementation of the abstract setter, which also schedules the rebind that
 * applies it.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_permission layout: its views and the click listener.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      FrameLayout container5, IncludeTitlebarBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.container5 = container5;
    this.includeTitle = includeTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
