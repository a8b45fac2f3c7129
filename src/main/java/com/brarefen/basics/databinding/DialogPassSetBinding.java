/*
 * Gives typed access to the views of the dialog_pass_set layout: a title, four password edit
 * fields and two buttons. The static inflate overloads all reach ViewDataBinding.inflateInternal
 * with R.layout.dialog_pass_set, and bind wraps a view that is already inflated. The protected
 * constructor only stores the views that the concrete binding resolves, in final fields. No
 * bindable variables are declared, so callers read and write the views directly.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarefen.basics.R;

public abstract class DialogPassSetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStart;

  /**
   * The four password fields are declared and passed in name order (Four, One, Three, Two), not in
   * the order one to four. Match arguments by name, never by position.
   */
  @NonNull
  public final AppCompatEditText editPasswordFour;

  @NonNull
  public final AppCompatEditText editPasswordOne;

  @NonNull
  public final AppCompatEditText editPasswordThree;

  @NonNull
  public final AppCompatEditText editPasswordTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameters follow the same name order as the fields. A subclass must map each view to the
   * parameter of the same name, or two password fields would silently swap.
   */
  protected DialogPassSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnStart, AppCompatEditText editPasswordFour,
      AppCompatEditText editPasswordOne, AppCompatEditText editPasswordThree,
      AppCompatEditText editPasswordTwo, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.editPasswordFour = editPasswordFour;
    this.editPasswordOne = editPasswordOne;
    this.editPasswordThree = editPasswordThree;
    this.editPasswordTwo = editPasswordTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPassSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. The attachToRoot flag decides whether the
    // inflated view is added to root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged to inflateInternal, together with this
    // layout's id.
    return ViewDataBinding.<DialogPassSetBinding>inflateInternal(inflater, R.layout.dialog_pass_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view without parent layout parameters.
    return ViewDataBinding.<DialogPassSetBinding>inflateInternal(inflater, R.layout.dialog_pass_set, null, false, component);
  }

  public static DialogPassSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_pass_set.
    return (DialogPassSetBinding)bind(component, view, R.layout.dialog_pass_set);
  }
}
