/*
 * Abstract binding for one row of the network info list, holding a single bindable NetInfo that a
 * subclass renders. Rows are created through the static inflate helper, which uses the
 * item_net_info layout and the default binding component.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.R;
import com.brarefen.basics.bean.NetInfo;

public abstract class ItemNetInfoBinding extends ViewDataBinding {
  @Bindable
  protected NetInfo mNetInfo;

  protected ItemNetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNetInfo(@Nullable NetInfo netInfo);

  @NonNull
  public static ItemNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds as default, so app-wide binding
    // adapters apply to this row too.
    return ViewDataBinding.<ItemNetInfoBinding>inflateInternal(inflater, R.layout.item_net_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
