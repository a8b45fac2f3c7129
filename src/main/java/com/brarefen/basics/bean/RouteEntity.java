package com.brarefen.basics.bean;

import com.brarefen.basics.adapter.SimpleRecycleItemModel;

/**
 * One hop of a route trace, shown as a type 222 row.
 */
public class RouteEntity extends SimpleRecycleItemModel {

    public RouteEntity(String routeMessage) {
        setRouteMessage(routeMessage);
        setmViewType(222);
    }
}
