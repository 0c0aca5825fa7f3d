/*
 * Form screen for entering a receiver name, phone, detailed address and a three-level region, then
 * sending them to the presenter as a new address or as an update to an existing one. create passes
 * a mode and, for editing, the existing AddAddress. initData loads the region tree through
 * parseData, then prefills the fields when the mode is 1. The picker writes "province city area"
 * into tv_city1, and commit later splits that text on spaces into request parameters. When the
 * presenter reports success, the returned address goes into a RESULT_OK intent and the activity
 * finishes.
 */
package com.torneza.shop.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.address.presenter.AddAdreessPresenter;
import com.torneza.shop.address.view.IAddAdreessView;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.bean.ShengBean;
import com.torneza.shop.utils.GetJsonDataUtil;
import com.torneza.shop.utils.PhoneUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddAddressActivity extends BaseActivity<AddAdreessPresenter> implements IAddAdreessView {

    @BindView(R.id.header)
    Header header;

    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.tv_layout_city1)
    ImageView tv_layout_city1;
    @BindView(R.id.tv_city1)
    TextView tv_city1;

    @BindView(R.id.et_Mobile)
    EditText et_Mobile;

    @BindView(R.id.et_shouhuoren)
    EditText et_shouhuoren;

    @BindView(R.id.et_xiangxidizhi)
    EditText et_xiangxidizhi;

    /**
     * Mode read from the intent in initData. 1 prefills the form from addAddress. In commit, 0
     * sends an add and any other value sends an update carrying addAddress's id.
     */
    int type;
    /**
     * First picker column. The two lists below are indexed in parallel with it:
     * options2Items.get(p) holds the city names of province p, and options3Items.get(p).get(c)
     * holds the areas of city c in province p.
     */
    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * The address being edited. It is set only when type is 1 and supplies the id for update
     * requests.
     */
    AddAddress addAddress;
    /**
     * address may be null in add mode. It must be Serializable, since initData reads it back with
     * getSerializableExtra and casts it.
     */
    public static void create(Context context, int type, AddAddress address) {
        Intent intent = new Intent(context, MyAddAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("addAddress", address);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_save,R.id.tv_city1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The checks run in order and stop at the first failure with a toast: name, phone
                // present, phone format, detailed address, then region.
                if (TextUtils.isEmpty(et_shouhuoren.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_Mobile.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入电话");
                    return;
                }
                // The format check gets the untrimmed text, while the empty check and commit use
                // the trimmed value.
                if (!PhoneUtils.isPhone(this, et_Mobile.getText().toString())) {
                    ToastUtils.makeText(mContext, "请输入正确格式电话");
                    return;
                }
                if (TextUtils.isEmpty(et_xiangxidizhi.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tv_city1.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请选择地区");
                    return;
                }
                commit( et_shouhuoren.getText().toString().trim(),et_Mobile.getText().toString().trim(), et_xiangxidizhi.getText().toString().trim(),tv_city1.getText().toString().trim());
                break;
            case R.id.tv_city1:
                //隐藏输入法
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                showPickerView();
                break;
            default:
                break;
        }
    }

    private void commit(String receiverName, String receiverMobile, String receiverAddress, String region) {
        // Example: "A B C" gives ["A","B","C"]. For a city with no areas the picker writes "A B ",
        // which the trim in OnClick turns into "A B", so only two parts arrive and area becomes
        // "".
        String[] regionParts = region.split(" ");
        String token = SPUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("receiverMobile", receiverMobile);
        params.put("receiverAddress",receiverAddress);
        params.put("province",regionParts[0]);
        params.put("city",regionParts[1]);
        //城市没有下级地区时，地区为空
        params.put("area",regionParts.length > 2 ? regionParts[2] : "");
        // Every address saved from this form is sent as the default.
        params.put("isDefault","Y");
        params.put("tokenId", token);
        params.put("receiverName",receiverName);
        if (type == 0){
            mPresenter.addAdreess(params);
        }else {
            params.put("id",addAddress.getId());
            mPresenter.updateAdreess(params);
        }

    }

    @Override
    protected AddAdreessPresenter createPresenter() {
        return new AddAdreessPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Runs synchronously before the prefill, so the picker lists are filled before any tap on
        // tv_city1 can open it.
        parseData();
        header.getTitle().setText("收货地址");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        // A missing extra counts as 0, which is add mode.
        type = getIntent().getIntExtra("type",0);
       if (type == 1){
           addAddress = (AddAddress) getIntent().getSerializableExtra("addAddress");
           et_shouhuoren.setText(addAddress.getReceiverName());
           et_Mobile.setText(addAddress.getReceiverMobile());
           et_xiangxidizhi.setText(addAddress.getReceiverAddress());
           // Joined with single spaces so the prefilled text has the same shape as the picker
           // output that commit splits.
           tv_city1.setText(addAddress.getProvince()+" "+addAddress.getCity()+" "+addAddress.getArea());
       }


    }

    private void parseData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//读取省市区json数据
        Gson gson = new Gson();
        Type type = new TypeToken<List<ShengBean>>() {
        }.getType();
        // Parsed with Gson into ShengBean objects through a TypeToken, because a generic List type
        // cannot be passed as a plain class.
        List<ShengBean> shengBeans = gson.fromJson(JsonData, type);
        options1Items = shengBeans;

        for (int i = 0; i < shengBeans.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < shengBeans.get(i).city.size(); c++) {
                String CityName = shengBeans.get(i).city.get(c).name;
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry. This keeps index 0
                // valid in the third column and produces the trailing space handled in commit.
                if (shengBeans.get(i).city.get(c).area == null
                        || shengBeans.get(i).city.get(c).area.size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(shengBeans.get(i).city.get(c).area);
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Appended once per province in province order, so index p here lines up with
            // options1Items.get(p).
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);

                Toast.makeText(mContext, tx, Toast.LENGTH_SHORT).show();

                tv_city1.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // All three levels are given together, so their nesting must match the province and city
        // order built in parseData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @Override
    public void addAddres(BaseModel<AddAddress> model) {
        // The server's copy of the address is returned to the caller under "address".
        AddAddress data = model.getData();
        ToastUtils.makeText(mContext, "添加成功");
        Intent intent = new Intent();
        intent.putExtra("address",data);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void updateAddres(BaseModel<AddAddress> model) {
        // Same result handling as addAddres, so the caller receives the updated address under the
        // same key.
        AddAddress data = model.getData();
        ToastUtils.makeText(mContext, "添加成功");
        Intent intent = new Intent();
        intent.putExtra("address",data);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    @Override
    public void getAddress(BaseModel<AddAddress[]> model) {

    }

    @Override
    public void deleteAddress(Object id) {

    }
}
