/*
 * Abstract binding for a route message row, holding one bindable RouteEntity. The static inflate
 * helper builds it from the item_route_message layout with the default binding component.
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
import com.brarefen.basics.bean.RouteEntity;

public abstract class ItemRouteMessageBinding extends ViewDataBinding {
  @Bindable
  protected RouteEntity mRouteEntity;

  protected ItemRouteMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRouteEntity(@Nullable RouteEntity routeEntity);

  @NonNull
  public static ItemRouteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters and the caller attaches the row.
    return ViewDataBinding.<ItemRouteMessageBinding>inflateInternal(inflater, R.layout.item_route_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
