// Stands in for the base library's generated binding of view_toolbar.
package com.brarefen.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the view_toolbar layout. Nothing in it is bound; WrapperBaseActivity finds its
 * views by id.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {

  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
