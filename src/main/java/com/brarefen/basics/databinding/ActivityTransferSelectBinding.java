/*
 * Exposes the picture and video entry views and the included toolbar binding of the selection
 * screen. It also holds a bindable click listener that the subclass applies to both entries. The
 * views and the toolbar are fixed at construction, while the listener can change at any time
 * through setOnClickListener.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Views of activity_transfer_select: the video and picture entries.
 */
public abstract class ActivityTransferSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final ViewToolbarBinding viewToolbar;

  /**
   * One listener is shared by both entries; it is stored here and applied in the subclass's
   * binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The toolbar binding arrives already built from the include, so it is stored here like a view.
   */
  protected ActivityTransferSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPicture, LinearLayout llVideo,
      ViewToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPicture = llPicture;
    this.llVideo = llVideo;
    this.viewToolbar = viewToolbar;
  }

  /**
   * The implementation stores the listener, flags it dirty and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
