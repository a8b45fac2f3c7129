/*
 * Gives typed access to one row of the item_appinfo_flow layout: an icon, a progress bar and two
 * text views. It also holds two bindable inputs, a MyAppInfo and a Boolean that picks mobile over
 * wifi figures. Setters for those inputs are abstract, so a subclass decides how a new value
 * reaches the views, while the getters here just return the last stored value. The static inflate
 * overloads and bind work as for the other bindings, keyed on R.layout.item_appinfo_flow.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;
import com.brarefen.basics.bean.MyAppInfo;

public abstract class ItemAppinfoFlowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final AppCompatTextView tvFlow;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Null is allowed. Any code that unboxes this value must handle null rather than rely on a
   * default of false.
   */
  @Bindable
  protected Boolean mIsShowFlowByMobile;

  /**
   * The app whose icon, name and traffic figures the row shows; may be null.
   */
  @Bindable
  protected MyAppInfo mMAppInfo;

  /**
   * Only the four views are passed in; the two bindable fields start as null and are filled
   * through the setters.
   */
  protected ItemAppinfoFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, ProgressBar seekBar, AppCompatTextView tvFlow,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.seekBar = seekBar;
    this.tvFlow = tvFlow;
    this.tvName = tvName;
  }

  /**
   * A subclass must store the value and arrange for the views to refresh. The getter below returns
   * the stored value only.
   */
  public abstract void setIsShowFlowByMobile(@Nullable Boolean IsShowFlowByMobile);

  @Nullable
  public Boolean getIsShowFlowByMobile() {
    // Returns the stored value; no refresh is performed.
    return mIsShowFlowByMobile;
  }

  /**
   * Like the other setter, a subclass must store the value and schedule a refresh of the row.
   */
  public abstract void setMAppInfo(@Nullable MyAppInfo MAppInfo);

  @Nullable
  public MyAppInfo getMAppInfo() {
    return mMAppInfo;
  }

  @NonNull
  public static ItemAppinfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component; attachToRoot chooses between adding the row to root and only
    // borrowing its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppinfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_appinfo_flow and returns the binding created for it, using the
    // given component.
    return ViewDataBinding.<ItemAppinfoFlowBinding>inflateInternal(inflater, R.layout.item_appinfo_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppinfoFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a row with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppinfoFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppinfoFlowBinding>inflateInternal(inflater, R.layout.item_appinfo_flow, null, false, component);
  }

  public static ItemAppinfoFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppinfoFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_appinfo_flow.
    return (ItemAppinfoFlowBinding)bind(component, view, R.layout.item_appinfo_flow);
  }
}
