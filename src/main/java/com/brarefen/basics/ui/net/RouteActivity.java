/*
 * Runs a route trace to an address the user enters and lists each RouteEntity result as it
 * arrives. startTrace checks its inputs, shows a loading dialog and builds an Observable. Its
 * subscribe body runs LDNetTraceRoute on an io thread, and results are delivered on the main
 * thread to append rows. isRuning and mDisposable are shared between the trace, its observer and
 * onStop. Together they stop overlapping runs and let a run be cancelled.
 */
package com.brarefen.basics.ui.net;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.bean.RouteEntity;
import com.brarefen.basics.databinding.ActivityRouteBinding;
import com.brarefen.basics.utils.LDNetTraceRoute;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RouteActivity extends BaseActivity<ActivityRouteBinding, BasePresenter> {
    /**
     * Holds the current trace subscription, set in onSubscribe. It is disposed before a new run
     * starts and in onStop.
     */
    private Disposable mDisposable;
    private RecyclerModelAdapter<RouteEntity> mRecyclerModelAdapter;
    /**
     * Set to true inside the Observable's subscribe body, which runs on an io thread. Set to false
     * on the main thread in onError, onComplete or onStop. While true, startTrace refuses a new
     * run.
     */
    private boolean isRuning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_route);
    }

    @Override
    public void initView() {

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets of consecutive rows add up, so rows sit 6+6 = 12dp apart.
                outRect.top = ConvertUtils.dp2px(6);
                outRect.bottom = ConvertUtils.dp2px(6);
            }
        });
        mRecyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        binding.recyclerview.setAdapter(mRecyclerModelAdapter);

        VTBEventMgr.getInstance().statEventActivity(this);
        // The banner is attached to binding.container, alongside the activity-level call above.
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                startTrace();
                break;
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }
    }

    private void startTrace() {
        // A second tap while a trace is running only shows a toast; the running trace is left
        // alone.
        if (isRuning) {
            ToastUtils.showShort("当前任务正在执行");
            return;
        }
        final Editable text = binding.editHttp.getText();
        // A null or zero-length address is rejected; anything else goes to the trace unchecked.
        if (ObjectUtils.isEmpty(text)) {
            ToastUtils.showShort("网址不能为空");
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请先连接网络");
            return;
        }
        // The dialog shown here is hidden in onError, in onComplete, or in onStop if the trace is
        // cancelled.
        showLoadingDialog("正在追踪...");
        // Drops any earlier subscription so that two traces never append rows to the same adapter.
        if (!ObjectUtils.isEmpty(mDisposable) && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        Observable.create(new ObservableOnSubscribe<RouteEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouteEntity> observableEmitter) throws Throwable {
                isRuning = true;
                // The emitter is handed to LDNetTraceRoute so that it can push RouteEntity items
                // and end the stream. Because of subscribeOn, this call runs on an io thread.
                LDNetTraceRoute.getInstance().startTraceRoute(text.toString(), observableEmitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Runs on the thread that called subscribe (here the click's main thread),
                        // before any item arrives. The previous run's rows are cleared and the
                        // empty-state text is hidden.
                        mDisposable = disposable;
                        binding.tvNodata.setVisibility(View.GONE);
                        mRecyclerModelAdapter.reMoveAll();
                    }

                    @Override
                    public void onNext(@NonNull RouteEntity routeEntity) {
                        // Because of observeOn, each RouteEntity is appended on the main thread in
                        // the order it was emitted.
                        mRecyclerModelAdapter.addItem(routeEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // On failure the rows received so far stay on screen and no toast is
                        // shown. The flag and the dialog are reset so that the user can start
                        // again.
                        throwable.printStackTrace();
                        isRuning = false;
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        isRuning = false;
                        LogUtils.d("onComplete");
                        ToastUtils.showShort("执行完成");
                        hideLoadingDialog();
                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the trace when the screen is no longer visible, so no further callbacks update
        // this activity's views. No onError or onComplete follows a dispose, so the state and the
        // dialog are cleared here.
        if (!ObjectUtils.isEmpty(mDisposable) && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            isRuning = false;
            hideLoadingDialog();
        }
    }

}
