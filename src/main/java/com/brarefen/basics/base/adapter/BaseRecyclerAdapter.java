/*
 * A RecyclerView adapter over a private list of items; each mutator changes the list and then
 * sends the matching notify call so the rows stay in step. Binding hands the item to the holder's
 * initData and flushes the binding at once. It also wires click and long-click handlers that look
 * up the current position and item when pressed.
 */
package com.brarefen.basics.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items and the click listeners. Subclasses create the view holders.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected LayoutInflater mLayoutInflater;
    /**
     * Final and private, so other code reaches it only through getItem and getAllDatas.
     */
    private final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickLitener<T> onItemLongClickLitener;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.initData(getItem(position));
        // Runs the bindings now instead of on the next frame, so the row is measured and drawn
        // with the new item's values.
        holder.getViewDataBinding().executePendingBindings();
        // The position is read at click time, so rows shifted by a removal report their own.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = holder.getBindingAdapterPosition();
                onItemClickListener.onItemClick(v, pos, getItem(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickLitener == null) {
                // Returning false leaves the long press unconsumed when no listener is set; the
                // true below marks it handled.
                return false;
            }
            int pos = holder.getBindingAdapterPosition();
            onItemLongClickLitener.onItemLongClick(v, pos, getItem(pos));
            return true;
        });
    }

    /**
     * Replaces the whole list and redraws every row; the given items are added to the adapter's
     * own list, not kept as a reference to the caller's list.
     */
    public void addAllAndClear(List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /** The adapter's own list: sorting it reorders the rows after a notify. */
    public List<T> getAllDatas() {
        return mDatas;
    }

    public void addItem(T item) {
        mDatas.add(item);
        // The new item is last, at size - 1: with three items before the add, it is inserted at
        // position 3.
        notifyItemInserted(mDatas.size() - 1);
    }

    public void reMoveItem(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void reMoveAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener<T> onItemLongClickLitener) {
        this.onItemLongClickLitener = onItemLongClickLitener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

    public interface OnItemLongClickLitener<T> {
        void onItemLongClick(View view, int position, T t);
    }
}
