/*
 * Shows today's data use per installed app, with device totals bound from FlowListenerViewModel.
 * initView builds the list and calls initAppFlows with the activity as observer. The per-app list
 * then arrives once through onNext on the main thread, between onSubscribe, which opens a loading
 * dialog, and onError or onComplete, which close it. Two header taps switch showType between
 * mobile and wifi, resort the adapter's current data in place and tell the adapter which count to
 * show. The comparator reads showType, so it must be set before sortAppInfo runs.
 */
package com.brarefen.basics.ui.net;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.bean.MyAppInfo;
import com.brarefen.basics.databinding.ActivityFlowListenerBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The activity is the stream's Observer itself, so the callbacks below are the only receivers of
 * the per-app list.
 */
public class FlowListenerActivity extends BaseActivity<ActivityFlowListenerBinding, BasePresenter> implements Observer<List<MyAppInfo>> {

    //流量监控
    private FlowListenerViewModel flowListenerViewModel;
    private ViewModelProvider viewModelProvider;
    private RecyclerModelAdapter<MyAppInfo> myAppInfoRecyclerModelAdapter;
    /**
     * These are only tags compared against showType; their numeric values are not used anywhere
     * else in this class.
     */
    private static final int TYPE_FLOW_MOBILE = 111;
    private static final int TYPE_FLOW_WIFI = 222;
    /**
     * Starts as mobile, so the first list from onNext is sorted by mobile bytes.
     */
    private int showType = TYPE_FLOW_MOBILE;
    private Disposable appFlowsDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_flow_listener);
    }

    @Override
    public void initView() {
        // ViewModelProvider(this) scopes the ViewModel to this activity, so the bound totals
        // belong to this screen.
        if (ObjectUtils.isEmpty(viewModelProvider)) {
            viewModelProvider = new ViewModelProvider(this);
        }
        flowListenerViewModel = viewModelProvider.get(FlowListenerViewModel.class);
        binding.setFlowListenerViewModel(flowListenerViewModel);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Adds 4 dp above and below each row, which gives about 8 dp between neighbours.
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(4);
                outRect.bottom = ConvertUtils.dp2px(4);
            }
        });
        myAppInfoRecyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        binding.recyclerview.setAdapter(myAppInfoRecyclerModelAdapter);
        // Called last, after the adapter is set, because onNext writes into
        // myAppInfoRecyclerModelAdapter.
        flowListenerViewModel.initAppFlows(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back : {
                onBackPressed();
                break;
            }
            case R.id.layout_flow_mobile : {
                //流量 移动网络
                showType = TYPE_FLOW_MOBILE;
                // Order matters here: showType changes first, then the list is resorted in place,
                // then the adapter flag is set, and only then is the whole list redrawn.
                sortAppInfo(myAppInfoRecyclerModelAdapter.getAllDatas());
                myAppInfoRecyclerModelAdapter.setShowFlowByMobile(true);
                myAppInfoRecyclerModelAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.layout_flow_wifi : {
                //流量 wifi
                showType = TYPE_FLOW_WIFI;
                sortAppInfo(myAppInfoRecyclerModelAdapter.getAllDatas());
                myAppInfoRecyclerModelAdapter.setShowFlowByMobile(false);
                myAppInfoRecyclerModelAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
        // Shown on subscribe and hidden only in onError or onComplete. One of them ends every
        // stream that is not disposed, so the dialog never stays up while the screen lives. The
        // subscription is kept for onDestroy, which disposes it.
        appFlowsDisposable = d;
        showLoadingDialog("加载中");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if onSubscribe never ran; disposing stops a still-running count from calling back
        // into the destroyed screen.
        if (appFlowsDisposable != null) {
            appFlowsDisposable.dispose();
        }
    }


    @Override
    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<MyAppInfo> myAppInfos) {
        // The list is sorted by the current showType before it goes to the adapter, so the first
        // display already matches the selected tab.
        sortAppInfo(myAppInfos);
        myAppInfoRecyclerModelAdapter.addAllAndClear(myAppInfos);
    }

    @Override
    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
        // On error the dialog is closed, the list keeps whatever it had and a toast tells of it.
        e.printStackTrace();
        hideLoadingDialog();
        ToastUtils.showShort("加载失败");
    }

    @Override
    public void onComplete() {
        hideLoadingDialog();
    }

    /**
     * Sorts the given list in place, largest first; a null or empty list is left alone.
     */
    private void sortAppInfo(List<MyAppInfo> myAppInfos) {
        if (ObjectUtils.isEmpty(myAppInfos)) {
            return;
        }
        // 排序 根据不同的类型排出不同的数据状态
        Collections.sort(myAppInfos, new Comparator<MyAppInfo>() {
            @Override
            public int compare(MyAppInfo o1, MyAppInfo o2) {
                // Descending order: returning 1 when o1 has less puts o1 later. Ties on the
                // selected type fall back to the other type, also descending. Example in mobile
                // mode: A with 5 MB mobile and 1 MB wifi, and B with 5 MB mobile and 2 MB wifi,
                // puts B before A.
                if (showType == TYPE_FLOW_MOBILE) {
                    if (o1.flowSizeByMobile < o2.flowSizeByMobile) {
                        return 1;
                    } else if (o1.flowSizeByMobile > o2.flowSizeByMobile) {
                        return -1;
                    } else {
                        if (o1.flowSizeByWifi < o2.flowSizeByWifi) {
                            return 1;
                        } else if (o1.flowSizeByWifi > o2.flowSizeByWifi) {
                            return -1;
                        }
                    }
                } else if (showType == TYPE_FLOW_WIFI) {
                    if (o1.flowSizeByWifi < o2.flowSizeByWifi) {
                        return 1;
                    } else if (o1.flowSizeByWifi > o2.flowSizeByWifi) {
                        return -1;
                    } else {
                        if (o1.flowSizeByMobile < o2.flowSizeByMobile) {
                            return 1;
                        } else if (o1.flowSizeByMobile > o2.flowSizeByMobile) {
                            return -1;
                        }
                    }
                }
                // When both counts are equal, or showType matches neither tag, the pair keeps its
                // order, since Collections.sort is stable.
                return 0;
            }
        });
    }
}
