/*
 * Gives typed access to the views of the dialog_lock_longtime layout: two buttons, an edit field,
 * a ConstraintLayout and two text views. A caller either inflates the layout through one of the
 * static inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_lock_longtime, or wraps an already inflated view with bind. The protected
 * constructor receives the resolved views and keeps them in final fields. The class declares no
 * bindable variables, so it only exposes views.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarefen.basics.R;

public abstract class DialogLockLongtimeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final AppCompatEditText editTime;

  @NonNull
  public final ConstraintLayout layoutLongtime;

  @NonNull
  public final AppCompatTextView tvFenzhong;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The views arrive already resolved. The constructor forwards the component, root and local
   * field count to ViewDataBinding and stores each view once, so the fields never change
   * afterwards.
   */
  protected DialogLockLongtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnStart, AppCompatEditText editTime,
      ConstraintLayout layoutLongtime, AppCompatTextView tvFenzhong, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.editTime = editTime;
    this.layoutLongtime = layoutLongtime;
    this.tvFenzhong = tvFenzhong;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated layout is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogLockLongtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLockLongtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding type to
    // return. The component given here takes the place of the default one used by the other
    // overloads.
    return ViewDataBinding.<DialogLockLongtimeBinding>inflateInternal(inflater, R.layout.dialog_lock_longtime, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogLockLongtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLockLongtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLockLongtimeBinding>inflateInternal(inflater, R.layout.dialog_lock_longtime, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The cast in the overload below relies on the
   * view having come from dialog_lock_longtime.
   */
  public static DialogLockLongtimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLockLongtimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLockLongtimeBinding)bind(component, view, R.layout.dialog_lock_longtime);
  }
}
