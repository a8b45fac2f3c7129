/*
 * Abstract binding that exposes only the included title bar binding and a bindable click listener;
 * the subclass supplies the mapped title bar and implements the setter.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_net_know layout: its views and the click listener.
 */
public abstract class ActivityNetKnowBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The local field count goes straight to the base class; the subclass passes 0.
   */
  protected ActivityNetKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitlebarBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
