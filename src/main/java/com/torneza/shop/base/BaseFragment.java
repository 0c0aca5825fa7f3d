/*
 * Follows the same setup pattern as the activity base class, but inside onCreateView: the layout
 * is inflated and bound, then the presenter and the init hooks run against it. Immersion bar setup
 * waits for onViewCreated. onDestroyView hides loading, unbinds and detaches the presenter, so a
 * fragment whose view is rebuilt gets a new binding and a new presenter each time.
 */
package com.torneza.shop.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局 → 绑定控件 → createPresenter() → initToolbar() → initData() → initView()，
 * 布局创建后 initImmersionBar()
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected Context mContext;

    protected P mPresenter;

    /**
     * Not assigned anywhere in this class.
     */
    protected ImmersionBar mImmersionBar;

    private Unbinder unbinder;

    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();

    public abstract void initImmersionBar();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set here rather than on attach, so it stays null until the first onCreateView.
        mContext = getActivity();
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initData();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the bound views and whatever initView set up
        // are already in place.
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ProgressDialog object itself is kept across view rebuilds; only the showing state is
        // cleared here.
        hideLoading();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showLoading() {
        // Created once and tied to the context that is current at first use.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage("加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.makeText(mContext, msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

}
