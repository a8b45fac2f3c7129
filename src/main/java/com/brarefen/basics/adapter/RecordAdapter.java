/*
 * Binds each RecordEntity to a list row: the path goes into the name text, the type string picks
 * the thumbnail, and the create time is formatted into the time text. Type "1" loads the path
 * itself as an image through Glide with rounded corners, while "2", "3" and "4" set bundled icons.
 */
package com.brarefen.basics.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brarefen.basics.R;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.utils.VTBTimeUtils;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;

import java.util.List;

public class RecordAdapter  extends BaseRecylerAdapter<RecordEntity> {
    /**
     * Kept so Glide can be started against the adapter's context in convert.
     */
    private Context context;

    public RecordAdapter(Context mContext, List<RecordEntity> mDatas, int itemLayoutId) {
        super(mContext, mDatas, itemLayoutId);
        this.context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        holder.setText(R.id.tv_flie_name, mDatas.get(position).getPath());

        // The "4" check below is a separate if, so it runs after this chain; a type matching none
        // of the four leaves the image view untouched.
        if ("1".equals(mDatas.get(position).getType())) {
            RequestOptions options = RequestOptions.bitmapTransform( new RoundedCorners(20));
            Glide.with(context).load(mDatas.get(position).getPath())
                    .apply(options)
                    .into(holder.getImageView(R.id.iv_head));
        }else if ("2".equals(mDatas.get(position).getType())) {
            holder.setImageResource(R.id.iv_head, R.mipmap.ic_pdf);
        }else if ("3".equals(mDatas.get(position).getType())) {
            holder.setImageResource(R.id.iv_head, R.mipmap.ic_pdf);
        }
        if ("4".equals(mDatas.get(position).getType())) {
            holder.setImageResource(R.id.iv_head, R.mipmap.photo);
        }
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
    }
}
