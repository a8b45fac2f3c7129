/*
 * Declares the route screen's view fields, its included title bar binding and the bindable click
 * listener. Each field is final and assigned once in the constructor from views the subclass has
 * located and cast; the subclass's setter stores the listener, which is applied at the next
 * binding pass.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityRouteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText editHttp;

  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvNodata;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
   */
  protected ActivityRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStart, FrameLayout container, AppCompatEditText editHttp,
      IncludeTitlebarBinding includeTitle, RecyclerView recyclerview, AppCompatTextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.container = container;
    this.editHttp = editHttp;
    this.includeTitle = includeTitle;
    this.recyclerview = recyclerview;
    this.tvNodata = tvNodata;
  }

  /**
   * The listener goes on the start button and the title's back arrow.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
