/*
 * Declares the title bar binding's two exposed views and three bindable values: the title text,
 * the right-hand text and a click listener. The subclass stores each value, flags it and requests
 * a rebind. The centre title view is not exposed, so its text changes only through setTitleStr.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The title bar included by the screens: back arrow, title and right title.
 */
public abstract class IncludeTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeftBack;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  /**
   * Centre title text, which the subclass applies to the private centre view.
   */
  @Bindable
  protected String mTitleStr;

  /**
   * Right title text; the same view also receives the click listener.
   */
  @Bindable
  protected String mTitleStrRight;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected IncludeTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeftBack, AppCompatTextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setTitleStr(@Nullable String titleStr);

  public abstract void setTitleStrRight(@Nullable String titleStrRight);

  /**
   * The listener goes on the back arrow and the right title.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
