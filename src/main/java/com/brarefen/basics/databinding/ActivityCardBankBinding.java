/*
 * Abstract binding that holds the upload area, its picture and hint, the included toolbar binding
 * and a bindable click listener. The concrete subclass supplies the views from its mapped slot
 * array and implements setOnClickListener, which stores the listener and schedules a rebind.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Base binding for the activity_card_bank layout: the upload area with its picture and hint.
 */
public abstract class ActivityCardBankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ViewToolbarBinding includeToolbar;

  @NonNull
  public final TextView textView23;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may watch; the
   * subclass passes 1.
   */
  protected ActivityCardBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ImageView imageView2, ViewToolbarBinding includeToolbar,
      TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.imageView2 = imageView2;
    this.includeToolbar = includeToolbar;
    this.textView23 = textView23;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
