/*
 * Declares the print-detail screen's fields, the toolbar binding, an image view, a PDFView from
 * the barteksc pdfviewer library and the Print text view, plus the bindable click listener. The
 * views are final and set once by the constructor, and the subclass's setter stores the listener.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.common.databinding.ViewToolbarBinding;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Base binding for the activity_print_detail layout: the PDF view, the image view and Print.
 */
public abstract class ActivityPrintDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvPrint;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPrintDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding includeToolbar, ImageView ivImg, PDFView pdfView, TextView tvPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.ivImg = ivImg;
    this.pdfView = pdfView;
    this.tvPrint = tvPrint;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
