/*
 * Lists PDF files by name in a RecyclerView using the item layout passed in; convert fills only
 * the tv_flie_name text from the PdfEntity at that position.
 */
package com.brarefen.basics.adapter;

import android.content.Context;

import com.brarefen.basics.R;
import com.brarefen.basics.bean.PdfEntity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class PdfFileAdapter extends BaseRecylerAdapter<PdfEntity> {

    public PdfFileAdapter(Context mContext, List<PdfEntity> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_flie_name, mDatas.get(position).getName());
    }
}
