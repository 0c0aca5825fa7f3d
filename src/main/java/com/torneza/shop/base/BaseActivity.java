/*
 * Gives each activity a fixed setup order, a shared loading dialog and default BaseView handling,
 * and ties the presenter's lifetime to the activity's. Subclasses supply the layout, the presenter
 * and the init steps. onDestroy closes the dialog, unbinds the views and detaches the presenter,
 * which disposes its pending requests.
 */
package com.torneza.shop.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：setContentView(getLayoutId()) → 绑定控件 → createPresenter() → initToolbar() → initData()
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Computed per instance, so each subclass gets its own simple class name as its tag.
     */
    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected P mPresenter;

    private Unbinder unbinder;

    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because ButterKnife looks the views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Created before initToolbar and initData so that both can already use mPresenter.
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it is not left attached to a destroyed
        // activity.
        closeLoadingDialog();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void showLoadingDialog() {
        // The dialog is created once and reused; calling this while it is already showing does
        // nothing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.makeText(mContext, msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

}
