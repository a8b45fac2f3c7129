/*
 * Keeps a list of named web addresses in a database through DatabaseManager's NetInfo DAO and
 * shows them in a four-column grid. Saving inserts a row and then reloads the whole list; a long
 * press deletes one entry from both the database and the grid; a tap opens the address in another
 * app. initView must run before saving, loading or clicking, because it creates the adapter that
 * initData and the item callbacks use.
 */
package com.brarefen.basics.ui.net;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.base.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.bean.NetInfo;
import com.brarefen.basics.databinding.ActivityNetManagerBinding;
import com.brarefen.basics.db.DatabaseManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.util.List;

public class NetManagerActivity extends BaseActivity<ActivityNetManagerBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemLongClickLitener<NetInfo>, BaseRecyclerAdapter.OnItemClickListener<NetInfo> {
    /**
     * Created in initView; saveNet, initData and both item callbacks read it, so it is null until
     * initView has run.
     */
    private RecyclerModelAdapter<NetInfo> recyclerModelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_net_manager);
    }

    @Override
    public void initView() {
        // Vertical grid with four cells per row; entries fill left to right, then move to the next
        // row.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets from neighbouring cells add up, so cells sit 2+2 = 4dp apart across and
                // 3+3 = 6dp apart down.
                outRect.left = ConvertUtils.dp2px(2);
                outRect.right = ConvertUtils.dp2px(2);
                outRect.top = ConvertUtils.dp2px(3);
                outRect.bottom = ConvertUtils.dp2px(3);
            }
        });
        recyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        // This activity is both the long-press listener (delete) and the tap listener (open).
        recyclerModelAdapter.setOnItemLongClickLitener(this);
        recyclerModelAdapter.setOnItemClickListener(this);
        binding.recyclerview.setAdapter(recyclerModelAdapter);
        // Called after the adapter is assigned, so the first query has somewhere to go.
        initData();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveNet();
                break;
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }
    }

    private void saveNet() {
        Editable name = binding.editName.getText();
        Editable http = binding.editHttp.getText();
        // ObjectUtils.isEmpty treats null or zero length as empty, so a name made only of spaces
        // still passes and is saved.
        if (ObjectUtils.isEmpty(name) || ObjectUtils.isEmpty(http)) {
            ToastUtils.showShort(R.string.net_save_not_null);
            return;
        }
        NetInfo netInfo = new NetInfo();
        netInfo.setHttp(http.toString());
        netInfo.setName(name.toString());
        DatabaseManager.getInstance(mContext).getNetInfoDao().insert(netInfo);
        ToastUtils.showShort("保存成功");
        // The full stored list is queried again instead of appending the new object, so the grid
        // mirrors what the DAO returns.
        initData();
    }

    private void initData() {
        List<NetInfo> netInfoList = DatabaseManager.getInstance(mContext).getNetInfoDao().queryAll();
        // The adapter receives the complete result of queryAll on every call: once on start and
        // once after each save.
        recyclerModelAdapter.addAllAndClear(netInfoList);
    }

    @Override
    public void onItemLongClick(View itemView, final int position, NetInfo netInfo) {
        // The database row is deleted first, then the adapter item at the same position, so the
        // grid stays in step without a new query.
        DatabaseManager.getInstance(mContext).getNetInfoDao().delete(netInfo);
        recyclerModelAdapter.reMoveItem(position);
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void onItemClick(View view, int position, NetInfo netInfo) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The stored text is parsed as given; nothing adds a scheme or checks the format before
        // parsing.
        intent.setData(Uri.parse(netInfo.getHttp()));
        // If no installed activity accepts ACTION_VIEW for this URI, resolveActivity returns null
        // and a toast is shown instead, so startActivity is never called with an intent it cannot
        // resolve.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }else {
            ToastUtils.showShort("网址格式异常");
        }
    }
}
