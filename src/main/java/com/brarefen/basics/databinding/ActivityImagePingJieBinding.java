/*
 * Abstract binding that exposes the editing canvas views, the included title bar, the bottom and
 * model panels, the three tab texts and the four thumbnail image views. It also holds five
 * bindable values: a resource array for the thumbnails, two click listeners, the selected model
 * index and the selected function index. Subclasses implement the abstract setters; only
 * mFuncationIndex has a getter here.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.widget.view.sticker.ImageEditorView;

/**
 * Base binding for the activity_image_ping_jie layout: the canvas (layoutImg or imageEditor), the
 * three tabs and the four model thumbnails.
 */
public abstract class ActivityImagePingJieBinding extends ViewDataBinding {
  @NonNull
  public final ImageEditorView imageEditor;

  @NonNull
  public final IncludeTitlebarBinding includeTitle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final ConstraintLayout layoutModel;

  @NonNull
  public final AppCompatTextView tvOne;

  @NonNull
  public final AppCompatTextView tvThree;

  @NonNull
  public final AppCompatTextView tvTwo;

  @NonNull
  public final AppCompatImageView vModelFour;

  @NonNull
  public final AppCompatImageView vModelOne;

  @NonNull
  public final AppCompatImageView vModelThree;

  @NonNull
  public final AppCompatImageView vModelTwo;

  /**
   * The setter accepts null, so code reading this array has to check it before indexing.
   */
  @Bindable
  protected int[] mModelRes;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected View.OnClickListener mOnClickModel;

  /**
   * Primitive ints default to 0 until assigned, so index 0 is the starting selection for both the
   * model and the function.
   */
  @Bindable
  protected int mModelIndex;

  @Bindable
  protected int mFuncationIndex;

  /**
   * Views arrive in alphabetical parameter order rather than screen order, and the subclass must
   * match that order exactly.
   */
  protected ActivityImagePingJieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageEditorView imageEditor, IncludeTitlebarBinding includeTitle,
      ConstraintLayout layoutBottom, ConstraintLayout layoutImg, ConstraintLayout layoutModel,
      AppCompatTextView tvOne, AppCompatTextView tvThree, AppCompatTextView tvTwo,
      AppCompatImageView vModelFour, AppCompatImageView vModelOne, AppCompatImageView vModelThree,
      AppCompatImageView vModelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEditor = imageEditor;
    this.includeTitle = includeTitle;
    this.layoutBottom = layoutBottom;
    this.layoutImg = layoutImg;
    this.layoutModel = layoutModel;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.vModelFour = vModelFour;
    this.vModelOne = vModelOne;
    this.vModelThree = vModelThree;
    this.vModelTwo = vModelTwo;
  }

  public abstract void setModelRes(@Nullable int[] modelRes);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setOnClickModel(@Nullable View.OnClickListener onClickModel);

  public abstract void setModelIndex(int modelIndex);

  /**
   * Returns the field as held, which is 0 until something assigns it.
   */
  public int getFuncationIndex() {
    return mFuncationIndex;
  }

  public abstract void setFuncationIndex(int funcationIndex);
}
