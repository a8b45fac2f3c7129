/*
 * Abstract binding for activity_net_manager that exposes a save button, two text inputs, a
 * RecyclerView and the included title bar, with a bindable click listener that a subclass
 * implements.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds view references only; recyclerview's contents are not bound here and need an adapter set
 * in code.
 */
public abstract class ActivityNetManagerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatEditText editHttp;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each field is final and assigned once in this constructor.
   */
  protected ActivityNetManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, AppCompatEditText editHttp, AppCompatEditText editName,
      IncludeTitlebarBinding includeTitle, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editHttp = editHttp;
    this.editName = editName;
    this.includeTitle = includeTitle;
    this.recyclerview = recyclerview;
  }

  /**
   * The listener goes on the save button and the title's back arrow.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
