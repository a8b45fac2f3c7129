/*
 * Declares the views of the bitmap entry screen and the click-listener variable it binds. A
 * subclass must supply both, and code using the binding reaches con01, con02, ivCamera and the
 * included toolbar by field.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Base binding for the activity_bitmap_se layout: album, collage and camera entries.
 */
public abstract class ActivityBitmapSeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ViewToolbarBinding includeToolbar;

  @NonNull
  public final TextView ivCamera;

  /**
   * Written by the subclass's setOnClickListener, which then schedules a rebind that hands this
   * one listener to all three entries.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityBitmapSeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, ViewToolbarBinding includeToolbar,
      TextView ivCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.includeToolbar = includeToolbar;
    this.ivCamera = ivCamera;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
