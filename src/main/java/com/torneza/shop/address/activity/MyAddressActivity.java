/*
 * Lists the user's addresses and lets the user edit, delete or make one the default, or, in pick
 * mode, return the tapped address to the caller. Each time the screen resumes, onResume clears the
 * list and asks the presenter for the addresses, and getAddress refills it. Row buttons send edit,
 * default and delete requests. The updateAddres and deleteAddress callbacks change the local list
 * in place and hand it back to the adapter.
 */
package com.torneza.shop.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.address.adapter.AddressAdapter;
import com.torneza.shop.address.presenter.AddAdreessPresenter;
import com.torneza.shop.address.view.IAddAdreessView;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的收货地址
public class MyAddressActivity extends BaseActivity<AddAdreessPresenter> implements BaseQuickAdapter.OnItemChildClickListener, IAddAdreessView {

    @BindView(R.id.header)
    Header header;

    @BindView(R.id.address_add)
    Button address_add;

    @BindView(R.id.address_list)
    RecyclerView address_list;
    /**
     * Backing data for the adapter. The same instance is changed in place and passed to setNewData
     * after every change.
     */
    private List<AddAddress> list;
    private AddressAdapter addressAdapter;
    /**
     * Index of the entry whose default or delete request is pending. updateAddres reads it, so a
     * second tap before the reply changes which entry it marks; deleteAddress goes by id.
     */
    private int positon;
    private int type;//0为普通地址   1 为选择地址

    public static void create(Context context) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Clearing first keeps old rows off the screen while the request is pending and gives
        // getAddress an empty list to append to. Coming back from the edit screen also passes
        // through here, so edits show up.
        super.onResume();
        list.clear();
        addressAdapter.setNewData(list);
        Map<String, Object> params = new HashMap<>();
        String token = SPUtils.getToken();
        params.put("tokenId", token);
        mPresenter.getAdreess(params);
    }

    /**
     * Started for a result (the type is the request code), so in pick mode the tapped address
     * reaches the calling Activity's onActivityResult.
     */
    public static void create(Context context, int type) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, type);
    }

    @Override
    protected AddAdreessPresenter createPresenter() {
        return new AddAdreessPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("收货地址");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        list = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        address_list.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new AddressAdapter(R.layout.item_address, mContext);
        addressAdapter.setOnItemChildClickListener(this);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps do something only in pick mode; in mode 0 they are ignored.
                if (type == 1) {
                    Intent intent = new Intent();
                    // Uses the same "address" key as the edit screen's results.
                    intent.putExtra("address", list.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        address_list.setAdapter(addressAdapter);
        address_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request. The new address appears through the refetch in
                // onResume.
                MyAddAddressActivity.create(mContext, 0, null);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.address_change:
                MyAddAddressActivity.create(mContext, 1, list.get(position));
                break;
            case R.id.address_defult:
                // Every entry is marked "N" locally before the request. The tapped entry becomes
                // "Y" only in updateAddres, when the reply arrives.
                for (AddAddress addAddress : list) {
                    addAddress.setIsDefault("N");
                }
                positon = position;
                defaultAddress(positon);
                break;
            case R.id.address_delect:
                positon = position;
                deleteAddress(position);
                break;
        }
    }

    /**
     * Private overload that only sends the id. The row is removed later in the
     * deleteAddress(Object) callback, which matches by id.
     */
    private void deleteAddress(int position) {
        positon = position;
        Map<String, Object> params = new HashMap<>();
        String token = SPUtils.getToken();
        params.put("tokenId", token);
        params.put("id", list.get(position).getId());
        mPresenter.deleteAdreess(params);
    }

    /**
     * Resends every field of the entry with isDefault set to "Y", using the same update request
     * the edit screen uses.
     */
    private void defaultAddress(int position) {
        Map<String, Object> params = new HashMap<>();
        AddAddress addAddress = list.get(position);
        String token = SPUtils.getToken();
        params.put("tokenId", token);
        params.put("receiverMobile", addAddress.getReceiverMobile());
        params.put("receiverAddress", addAddress.getReceiverAddress());
        params.put("province", addAddress.getProvince());
        params.put("city", addAddress.getCity());
        params.put("area", addAddress.getArea());
        //设为默认地址
        params.put("isDefault", "Y");
        params.put("id", addAddress.getId());
        params.put("receiverName", addAddress.getReceiverName());
        mPresenter.updateAdreess(params);
    }

    @Override
    public void addAddres(BaseModel<AddAddress> model) {

    }

    @Override
    public void updateAddres(BaseModel<AddAddress> model) {
        list.get(positon).setIsDefault("Y");
        addressAdapter.setNewData(list);
    }

    @Override
    public void getAddress(BaseModel<AddAddress[]> model) {
        // Appends to the list, so it depends on onResume having cleared it. No array adds nothing.
        if (model.getData() != null) {
            list.addAll(Arrays.asList(model.getData()));
        }
        addressAdapter.setNewData(list);
    }

    @Override
    public void deleteAddress(Object id) {
        // Removes only the first entry whose id equals the given one. If none matches, the list is
        // unchanged, but the adapter is still refreshed.
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                list.remove(i);
                break;
            }
        }
        addressAdapter.setNewData(list);
    }
}
