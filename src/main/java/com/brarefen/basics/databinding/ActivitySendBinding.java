/*
 * Declares the typed view references of the send screen and one bindable click listener, leaving
 * the setter to a concrete subclass that supplies the views from the inflated tree. The views are
 * final and set once in the constructor, so callers can read them right after inflation. The
 * listener is stored here and reaches the views only when the subclass runs its binding pass.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_send: own device, connection status, the peer list and the four buttons.
 */
public abstract class ActivitySendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvMyDeviceAddress;

  @NonNull
  public final TextView tvMyDeviceName;

  @NonNull
  public final TextView tvMyDeviceStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Held here but read by the subclass's binding pass, which hands it to the clickable views; it
   * stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable locals to watch; the send subclass
   * passes 0.
   */
  protected ActivitySendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDisconnect, Button btnSearch, Button btnSend, ImageView ivBack,
      RecyclerView rvDeviceList, TextView tvMyDeviceAddress, TextView tvMyDeviceName,
      TextView tvMyDeviceStatus, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnect = btnDisconnect;
    this.btnSearch = btnSearch;
    this.btnSend = btnSend;
    this.ivBack = ivBack;
    this.rvDeviceList = rvDeviceList;
    this.tvMyDeviceAddress = tvMyDeviceAddress;
    this.tvMyDeviceName = tvMyDeviceName;
    this.tvMyDeviceStatus = tvMyDeviceStatus;
    this.tvStatus = tvStatus;
  }

  /**
   * The implementation stores the listener, flags it dirty and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
