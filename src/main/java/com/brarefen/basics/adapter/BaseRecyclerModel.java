package com.brarefen.basics.adapter;

/**
 * An item of RecyclerModelAdapter. The type picks the view holder.
 */
public interface BaseRecyclerModel {
    int getItemType();
}
