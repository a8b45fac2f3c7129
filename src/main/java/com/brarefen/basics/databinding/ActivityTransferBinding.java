/*
 * Holds the transfer screen's typed view references as final fields that a concrete subclass's
 * constructor sets once. They include the binding object of the included toolbar layout. The
 * layout declares no bindable variables, so this type carries only views.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Views of activity_transfer: the send and receive entries, the history list and its empty hint.
 */
public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final TextView receive;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvError;

  /**
   * This is a nested binding, not a view; the outer binding drives its dirty state and flushes it.
   */
  @NonNull
  public final ViewToolbarBinding viewToolbar;

  protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView receive, RecyclerView ry, TextView send, TextView tvError,
      ViewToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receive = receive;
    this.ry = ry;
    this.send = send;
    this.tvError = tvError;
    this.viewToolbar = viewToolbar;
  }
}
