/*
 * Acts as the print hub, with three entries: identity documents, photos and PDF documents. The
 * card entry opens a single-choice popup of four document kinds, and the chosen key picks
 * BankCardActivity or IdCardActivity and travels along as the "type" extra. The document entry
 * first asks for storage permission and opens PdfSelectActivity only when it is granted. The print
 * history is reloaded from the database on every onResume, so records inserted by
 * PrintDetailActivity show up when the user comes back here.
 */
package com.brarefen.basics.ui.print;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecordAdapter;
import com.brarefen.basics.bean.RecordEntity;
import com.brarefen.basics.databinding.ActivityPrintBinding;
import com.brarefen.basics.db.DatabaseManager;
import com.brarefen.basics.ui.print.bitmap.BitmapSeActivity;
import com.brarefen.basics.ui.print.card.BankCardActivity;
import com.brarefen.basics.ui.print.card.IdCardActivity;
import com.brarefen.basics.utils.VtbStringUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.utils.XXPermissionManager;
import com.brarefen.common.widget.pop.SingleSelectedPop;
import com.brarefen.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印
 */
public class PrintActivity extends WrapperBaseActivity<ActivityPrintBinding, BasePresenter> {

    /**
     * Built once in initView and reused for every card tap.
     */
    private SingleSelectedPop pop;
    private List<SingleSelectedEntity> list;
    /**
     * These keys become the "type" extra and drive the routing test in the popup handler, so
     * changing one changes what the next screen receives.
     */
    private final String TYPE_ID_CARD = "id",TYPE_BANK_CARD = "bank",TYPE_BUSINESS_LICENSE = "license",TYPE_DRIVING_LICENSE = "car";
    private RecordAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_print);
    }

    @Override
    public void initView() {
        initToolBar("打印");
        getToolBar().setBackground(null);
        pop = new SingleSelectedPop(mContext);

        // Starts with a null data set; rows are filled in onResume.
        adapter = new RecordAdapter(mContext,null, R.layout.item_record);

        binding.ryHistory.setLayoutManager(new LinearLayoutManager(mContext));

        binding.ryHistory.addItemDecoration(new ItemDecorationPading(16));
        binding.ryHistory.setAdapter(adapter);
        // Builds the popup options, which must exist before any tap on print_card.
        initData();

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    private void initData() {
        list = new ArrayList<>();
        list.add(new SingleSelectedEntity(TYPE_ID_CARD,"身份证"));
        list.add(new SingleSelectedEntity(TYPE_BANK_CARD,"银行卡"));
        list.add(new SingleSelectedEntity(TYPE_BUSINESS_LICENSE,"营业执照"));
        list.add(new SingleSelectedEntity(TYPE_DRIVING_LICENSE,"驾驶证"));
    }

    @Override
    public void bindEvent() {
        // The layout's click bindings all arrive in onClickCallback, which dispatches on view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.print_card://证件
                pop.showPop(view,list,null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        SingleSelectedEntity entity = (SingleSelectedEntity) o;
                        Bundle bundle = new Bundle();
                        bundle.putString("type",entity.getKey());
                        // Routing example: "bank" or "license" opens BankCardActivity, while "id",
                        // "car" or any other key falls through to IdCardActivity.
                        if (entity.getKey().equals(TYPE_BANK_CARD) || entity.getKey().equals(TYPE_BUSINESS_LICENSE)){
                            //银行卡 营业执照
                            skipAct(BankCardActivity.class,bundle);
                        }else {
                            //身份证 驾驶证

                            skipAct(IdCardActivity.class,bundle);
                        }

                    }
                });

                break;
            case R.id.print_photo://图片
                skipAct(BitmapSeActivity.class);
                break;
            case R.id.print_word://文档
                // Shows a confirmation prompt with the storage message before requesting read and
                // write external storage; the listener receives the combined grant result.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VtbStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isGranted) {
                                // On denial nothing happens and the user stays on this screen.
                                if (isGranted){
                                    skipAct(PdfSelectActivity.class);
                                }
                            }
                        },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any database exception is swallowed here, leaving the history list and the error view as
        // they were.
        try {
            // This local list shadows the field holding the popup options; only the records are
            // used in this block.
            List<RecordEntity> list = DatabaseManager.getInstance(mContext).getRecordDao().queryAll();
            if (null != list){
                // An empty result shows tvError and a non-empty one hides it; a null result
                // changes neither the view nor the adapter.
                if (list.size()<=0){
                    binding.tvError.setVisibility(View.VISIBLE);
                }else {
                    binding.tvError.setVisibility(View.GONE);
                }

                // Replacing rather than appending keeps repeated resumes from duplicating rows.
                adapter.addAllAndClear(list);
            }

        }catch (Exception e){
        }
    }

}
