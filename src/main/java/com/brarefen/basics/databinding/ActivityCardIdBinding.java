/*
 * Abstract binding for the two-sided card layout. It keeps references to both side containers and
 * their image and text views, two ImgPingJieItemView items, the guideline, the included toolbar
 * binding and the combined layoutImg page, plus a bindable click listener. A subclass fills every
 * field from its mapped views in constructor order and implements setOnClickListener.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.widget.view.ImgPingJieItemView;
import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Base binding for the activity_card_id layout: the two side pickers and the combined page
 * (layoutImg) that holds both sides.
 */
public abstract class ActivityCardIdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ViewToolbarBinding include3;

  @NonNull
  public final ImgPingJieItemView itemPingjieOne;

  @NonNull
  public final ImgPingJieItemView itemPingjieThree;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCardIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, Guideline guideline4,
      ViewToolbarBinding include3, ImgPingJieItemView itemPingjieOne,
      ImgPingJieItemView itemPingjieThree, ImageView iv01, ImageView iv02,
      ConstraintLayout layoutImg, TextView tv01, TextView tv02) {
    // All fields are final and set once here. Several parameters share a type, so the subclass
    // must pass views in exactly this order: a swapped pair would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.guideline4 = guideline4;
    this.include3 = include3;
    this.itemPingjieOne = itemPingjieOne;
    this.itemPingjieThree = itemPingjieThree;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.layoutImg = layoutImg;
    this.tv01 = tv01;
    this.tv02 = tv02;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
