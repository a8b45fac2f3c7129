/*
 * Shows the activity_net_know layout with a back arrow as its only action. Once the view is set
 * up, the activity is passed to VTBEventMgr's statEventActivity.
 */
package com.brarefen.basics.ui.net;

import android.os.Bundle;
import android.view.View;

import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityNetKnowBinding;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

public class NetKnowActivity extends BaseActivity<ActivityNetKnowBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_net_know);
    }

    @Override
    public void initView() {
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        // The layout's data-binding variable takes this method reference, so every view that
        // declares it sends its clicks to onClickCallback; an id with no case there is ignored.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
        }
    }
}
