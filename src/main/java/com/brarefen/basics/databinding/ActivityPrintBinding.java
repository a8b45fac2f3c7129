/*
 * Declares the print screen's view fields, the toolbar binding and the bindable click listener
 * shared by the entry views. Every field is final and assigned once in the constructor from views
 * the subclass has already located and cast. setOnClickListener is abstract so the subclass can
 * record the change and schedule a rebind.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Base binding for the activity_print layout: the three entries, the history list and its hint.
 */
public abstract class ActivityPrintBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding includeToolbar;

  @NonNull
  public final TextView printCard;

  @NonNull
  public final TextView printPhoto;

  @NonNull
  public final TextView printWord;

  @NonNull
  public final RecyclerView ryHistory;

  @NonNull
  public final TextView tvError;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding includeToolbar, TextView printCard, TextView printPhoto,
      TextView printWord, RecyclerView ryHistory, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.printCard = printCard;
    this.printPhoto = printPhoto;
    this.printWord = printWord;
    this.ryHistory = ryHistory;
    this.tvError = tvError;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
