/*
 * Minimal serializable list item carrying one route message string and a settable view type, which
 * getItemType reports to the adapter.
 */
package com.brarefen.basics.adapter;

import java.io.Serializable;

public class SimpleRecycleItemModel implements BaseRecyclerModel, Serializable {

    private static final long serialVersionUID = -6417199744943022500L;
    public String routeMessage;
    /** 注意修改类型 可自定义 */
    private int mViewType  = 111;

    public String getRouteMessage() {
        return routeMessage;
    }

    public void setRouteMessage(String routeMessage) {
        this.routeMessage = routeMessage;
    }

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    /**
     * Returns mViewType, so one class can serve any row type once setmViewType has been called.
     */
    @Override
    public int getItemType() {
        return mViewType;
    }
}
