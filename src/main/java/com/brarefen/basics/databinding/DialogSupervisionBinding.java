/*
 * Gives typed access to the views of the dialog_supervision layout: a title, two message text
 * views and a confirm button. The static inflate overloads all call
 * ViewDataBinding.inflateInternal with R.layout.dialog_supervision, and bind wraps a view that
 * already exists. The protected constructor keeps the supplied views in final fields. No bindable
 * variables are declared.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarefen.basics.R;

public abstract class DialogSupervisionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvMessageOne;

  @NonNull
  public final AppCompatTextView tvMessageTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The views are resolved before this runs. The constructor only passes the component, root and
   * field count to ViewDataBinding and keeps the four views.
   */
  protected DialogSupervisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm, AppCompatTextView tvMessageOne, AppCompatTextView tvMessageTwo,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvMessageOne = tvMessageOne;
    this.tvMessageTwo = tvMessageTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding type that inflateInternal
    // returns.
    return ViewDataBinding.<DialogSupervisionBinding>inflateInternal(inflater, R.layout.dialog_supervision, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSupervisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSupervisionBinding>inflateInternal(inflater, R.layout.dialog_supervision, null, false, component);
  }

  public static DialogSupervisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSupervisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_supervision.
    return (DialogSupervisionBinding)bind(component, view, R.layout.dialog_supervision);
  }
}
