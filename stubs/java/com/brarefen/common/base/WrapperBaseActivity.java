// Stands in for the base library's WrapperBaseActivity (a BaseActivity with the view_toolbar bar).
package com.brarefen.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;

/**
 * The layout must include view_toolbar: back arrow iv_left_back, title tv_title and the hidden
 * right title tv_title_right.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    public void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        getImageViewLeft().setOnClickListener(v -> onBackPressed());
    }

    public ViewGroup getToolBar() {
        return (ViewGroup) getImageViewLeft().getParent();
    }

    public ImageView getImageViewLeft() {
        return findViewById(R.id.iv_left_back);
    }

    public void showRightTitle() {
        getRightTitle().setVisibility(View.VISIBLE);
    }

    public TextView getRightTitle() {
        return findViewById(R.id.tv_title_right);
    }

    public void setRightTitleOnClickListener() {
        getRightTitle().setOnClickListener(this);
    }
}
