/*
 * Shows a mixed list whose items report their own view type through BaseRecyclerModel.getItemType.
 * onCreateViewHolder maps that number to a data-binding holder, and each holder casts the bound
 * object to the bean its layout expects. The adapter also carries one flag, isShowFlowByMobile,
 * which MyAppInfo rows read back from the adapter they are bound to.
 */
package com.brarefen.basics.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarefen.basics.base.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.base.adapter.BaseViewHolder;
import com.brarefen.basics.bean.MyAppInfo;
import com.brarefen.basics.bean.NetInfo;
import com.brarefen.basics.bean.RouteEntity;
import com.brarefen.basics.databinding.ItemAppinfoFlowBinding;
import com.brarefen.basics.databinding.ItemNetInfoBinding;
import com.brarefen.basics.databinding.ItemRouteMessageBinding;

public class RecyclerModelAdapter<T extends BaseRecyclerModel> extends BaseRecyclerAdapter<T> {

    /**
     * Shared by every MyAppInfo row and true by default; a row picks up a change only when its
     * initData runs again.
     */
    public boolean isShowFlowByMobile = true;

    public RecyclerModelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType handed to onCreateViewHolder, so every item's
        // getItemType must be one of the numbers handled there.
        return getItem(position).getItemType();
    }

    /**
     * 多个item类型时，需要实现 {@link RecyclerModelAdapter#getItemViewType(int position)}
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 222 creates a route row, 333 an app-info row (MyAppInfo returns 333) and 444 a net-info
        // row; any other type, such as SimpleRecycleItemModel's default 111, throws
        // IndexOutOfBoundsException.
        switch (viewType) {
            case  222:
                return new RouteMessageViewHolder(ItemRouteMessageBinding.inflate(mLayoutInflater, parent, false));
            case  333:return new MyAppInfoViewHolder(ItemAppinfoFlowBinding.inflate(mLayoutInflater, parent, false));
            case  444:return new NetInfoViewHolder(ItemNetInfoBinding.inflate(mLayoutInflater, parent, false));
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    static class RouteMessageViewHolder extends BaseViewHolder<ItemRouteMessageBinding> {
        public RouteMessageViewHolder(ItemRouteMessageBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        public void initData(Object object) {
            // The object must be a RouteEntity or the cast throws ClassCastException.
            getViewDataBinding().setRouteEntity((RouteEntity) object);
        }
    }

    static class MyAppInfoViewHolder extends BaseViewHolder<ItemAppinfoFlowBinding> {
        public MyAppInfoViewHolder(ItemAppinfoFlowBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        public void initData(Object object) {
            // Raw cast: the holder assumes it is attached to a RecyclerModelAdapter, and any other
            // adapter would throw ClassCastException here.
            RecyclerModelAdapter adapter = (RecyclerModelAdapter)getBindingAdapter();
            getViewDataBinding().setIsShowFlowByMobile(adapter.isShowFlowByMobile());
            getViewDataBinding().setMAppInfo((MyAppInfo) object);
        }
    }

    static class NetInfoViewHolder extends BaseViewHolder<ItemNetInfoBinding> {
        public NetInfoViewHolder(ItemNetInfoBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        public void initData(Object object) {
            // The object must be a NetInfo or the cast throws ClassCastException.
            getViewDataBinding().setNetInfo((NetInfo)object);
        }
    }

    public boolean isShowFlowByMobile() {
        return isShowFlowByMobile;
    }

    public void setShowFlowByMobile(boolean showFlowByMobile) {
        isShowFlowByMobile = showFlowByMobile;
    }
}
