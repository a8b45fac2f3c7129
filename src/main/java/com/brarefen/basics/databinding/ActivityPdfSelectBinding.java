/*
 * Holds the two views of the PDF selection screen that the implementation class fills in, the
 * included toolbar binding and the file list, both final and set once in the constructor.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.databinding.ViewToolbarBinding;

/**
 * Base binding for the activity_pdf_select layout: the toolbar and the list of PDF files.
 */
public abstract class ActivityPdfSelectBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView ryFlies;

  /**
   * The local field count goes straight to ViewDataBinding; subclasses supply views already cast
   * from the mapped array.
   */
  protected ActivityPdfSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding includeToolbar, RecyclerView ryFlies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.ryFlies = ryFlies;
  }
}
