/*
 * Shows the payment types offered by the server so the user can pick one to add. initData() sets
 * up the list and requests the types through PayTypePresenter, and getPayTypeList() stores the
 * reply and shows it. Tapping a row opens AddPayActivity with that type and closes this screen, so
 * going back from the form skips the chooser.
 */
package com.torneza.shop.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.PayTypeBean;
import com.torneza.shop.setting.adapter.PayTypeAdapter;
import com.torneza.shop.setting.presenter.PayTypePresenter;
import com.torneza.shop.setting.view.IPayTypeView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTypeActivity extends BaseActivity<PayTypePresenter> implements IPayTypeView {


    @BindView(R.id.header)
    Header header;
    @BindView(R.id.pay_type_list)
    RecyclerView pay_type_list;
    private PayTypeAdapter adapter;
    /**
     * Null until the reply arrives; the adapter shows these same items, so a tapped position
     * indexes directly into this list.
     */
    private List<PayTypeBean.ListDataBean> listDataBeans;

    public static void create(Context context) {
        Intent intent = new Intent(context, PayTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PayTypePresenter createPresenter() {
        return new PayTypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("选择收款方式");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        adapter = new PayTypeAdapter(R.layout.item_pay_type);
        pay_type_list.setLayoutManager(new LinearLayoutManager(mContext));
        pay_type_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type object itself is passed on, carrying the code and remark that
                // AddPayActivity needs.
                AddPayActivity.create(mContext,listDataBeans.get(position));
                finish();

            }
        });
        // Requested once, in initData(), unlike MyPayListActivity, which reloads on every resume.
        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        mPresenter.getPayType(params);
    }

    @Override
    public void getPayTypeList(BaseModel<PayTypeBean> model) {

        // Each reply replaces the whole list rather than appending to it.
        listDataBeans = model.getData().getListData();
        adapter.setNewData(listDataBeans);

    }


}
