/*
 * Abstract binding that holds the start button, a frame container, six text inputs and the
 * included title bar binding, plus a bindable click listener. The subclass passes the mapped views
 * to the constructor in parameter order and implements setOnClickListener to store the listener
 * and schedule a rebind.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the activity_model layout: its views and the click listener.
 */
public abstract class ActivityModelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText editCount;

  @NonNull
  public final AppCompatEditText editJiesuoTime;

  @NonNull
  public final AppCompatEditText editLanguage;

  @NonNull
  public final AppCompatEditText editLockTime;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editXiuxiTime;

  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  /**
   * Protected so the subclass's binding pass can read it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The six edit fields share one type, so a swapped argument would compile and bind the wrong
   * input; the subclass must follow this parameter list exactly.
   */
  protected ActivityModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStart, FrameLayout container, AppCompatEditText editCount,
      AppCompatEditText editJiesuoTime, AppCompatEditText editLanguage,
      AppCompatEditText editLockTime, AppCompatEditText editName, AppCompatEditText editXiuxiTime,
      IncludeTitlebarBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.container = container;
    this.editCount = editCount;
    this.editJiesuoTime = editJiesuoTime;
    this.editLanguage = editLanguage;
    this.editLockTime = editLockTime;
    this.editName = editName;
    this.editXiuxiTime = editXiuxiTime;
    this.includeTitle = includeTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
