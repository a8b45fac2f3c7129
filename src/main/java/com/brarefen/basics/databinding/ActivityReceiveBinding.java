/*
 * Declares the receive screen's back arrow, device and status text views, and the bindable click
 * listener the subclass applies. The views are final and set once in the constructor; the listener
 * is written only through the implementation of the abstract setter.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_receive: back arrow, own device and connection / receiving status.
 */
public abstract class ActivityReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvMyDevice, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvMyDevice = tvMyDevice;
    this.tvStatus = tvStatus;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
