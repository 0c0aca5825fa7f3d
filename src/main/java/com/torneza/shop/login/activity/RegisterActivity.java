/*
 * Runs the sign-up screen: it checks the typed fields, builds a parameter map and hands it to
 * RegisterPresenter, whose answers come back through the IRegisterView methods at the end of the
 * class. Three server requests start here (sending a verification code, loading provinces and
 * registering), and each answer updates the screen, opens the province picker or closes the
 * activity. A province must be picked in the dialog before registering, because only that sets
 * provinceId. A recommender code can be typed or filled from a QR scan returned through
 * onActivityResult.
 */
package com.torneza.shop.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.Province;
import com.torneza.shop.bean.RegisterBean;
import com.torneza.shop.login.presenter.RegisterPresenter;
import com.torneza.shop.login.view.IRegisterView;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.utils.PermissionHelper;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.SendCodeTextView;
import com.torneza.shop.widget.dialog.ProvinceDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound through ButterKnife annotations, and createPresenter builds the presenter with
 * this activity as its view.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.tvTitleBack)
    ImageView tvTitleBack;
    @BindView(R.id.register_mobile)
    EditText register_mobile;
    @BindView(R.id.register_verification_code)
    EditText register_verification_code;
    @BindView(R.id.register_pwd_pwd1)
    EditText register_pwd_pwd1;
    @BindView(R.id.register_pwd_pwd2)
    EditText register_pwd_pwd2;
    @BindView(R.id.register_name)
    EditText register_name;
    @BindView(R.id.register_address)
    TextView register_address;
    @BindView(R.id.register_no_recommender)
    TextView register_no_recommender;
    @BindView(R.id.register_default_recommender)
    TextView register_default_recommender;
    @BindView(R.id.register_recommender)
    EditText register_recommender;
    @BindView(R.id.register_commit)
    Button register_commit;
    @BindView(R.id.register_goto_login)
    TextView register_goto_login;
    @BindView(R.id.register_send_code)
    SendCodeTextView register_send_code;
    @BindView(R.id.imgTitleRight)
    ImageView imgTitleRight;
    /**
     * Stays -1 until a province is picked in the dialog, and register() will not submit while it
     * is -1.
     */
    private int provinceId = -1;
    /**
     * Rebuilt on every successful province load, so only the latest dialog is held here.
     */
    private ProvinceDialog provinceDialog;
    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context,  RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler serves every clickable view. The title-right image is listed but falls to the
     * default case and does nothing.
     */
    @OnClick({R.id.tvTitleBack, R.id.imgTitleRight, R.id.register_commit, R.id.register_no_recommender,R.id.register_send_code,R.id.register_default_recommender,R.id.register_goto_login,R.id.register_address})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.tvTitleBack:
                finish();
                break;//注册
            case R.id.register_commit:
                register();
                break;
            case R.id.register_send_code:
                getCode();
                break;
            case R.id.register_default_recommender:
                // The scanner opens only after camera permission is granted. Its result comes back
                // in onActivityResult under REQUEST_CODE.
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });

                break;
            case R.id.register_goto_login:
                // Calling finish() after starting login means pressing back from login does not
                // return to this screen.
                Intent intentlogin = new Intent(mContext, LoginActivity.class);
                startActivity(intentlogin);
                finish();
                break;
            case R.id.register_address:
                getProvinceList();
                break;
            default:
                break;
        }
    }
    /**
     * Holds the last province list loaded; it is null when the server sent no data.
     */
    private List<Province> list;
    private void getProvinceList(){
        mPresenter.getProvince();
    }
    /**
     * The checks run in order and only the first failure is shown. For example, a filled phone
     * with an empty code shows the code prompt and nothing else. The two passwords are compared
     * only once both are filled and a province is chosen.
     */
    private void register(){
        if (TextUtils.isEmpty(register_mobile.getText().toString().trim())){
            ToastUtils.makeText(mContext,"请输入手机号");
        }else if (TextUtils.isEmpty(register_verification_code.getText().toString().trim())){
            ToastUtils.makeText(mContext,"请输入验证码");
        }else if (TextUtils.isEmpty(register_pwd_pwd1.getText().toString().trim())){
            ToastUtils.makeText(mContext,"请输入密码");
        }else if (TextUtils.isEmpty(register_pwd_pwd2.getText().toString().trim())){
            ToastUtils.makeText(mContext,"请确认密码");
        }else if (provinceId==-1){
            ToastUtils.makeText(mContext,"请选择省份");
        }else if (!register_pwd_pwd1.getText().toString().trim().equals(register_pwd_pwd2.getText().toString().trim())){
            ToastUtils.makeText(mContext,"两次输入的密码不一致");
        }else{
            Map<String, Object> params = new HashMap<>();
            params.put("mobile",register_mobile.getText().toString().trim());
            // The password goes through GLMD5Util here, so RegisterPresenter never sees the typed
            // text. Both password fields are compared and sent trimmed.
            params.put("pwd",GLMD5Util.getStringMD5(register_pwd_pwd1.getText().toString().trim()));
            params.put("messageCode",register_verification_code.getText().toString().trim());
            params.put("shengId",provinceId);
            // The recommender code is optional: regCode is left out of the map entirely when the
            // field is blank.
            if (!TextUtils.isEmpty(register_recommender.getText().toString().trim())){
                params.put("regCode",register_recommender.getText().toString().trim());
            }
            mPresenter.register(params);
        }
    }

    /**
     * Only the phone number is checked. The countdown on the send button starts in sendCode after
     * the request succeeds, not on the click.
     */
    private void getCode(){
        if (TextUtils.isEmpty(register_mobile.getText().toString().trim())){
            ToastUtils.makeText(mContext,"请输入手机号");
        }else{
            Map<String, Object> params = new HashMap<>();
            params.put("mobile",register_mobile.getText().toString().trim());
            // Sends reset as 1 alongside the phone number; this screen always uses that value.
            params.put("reset",1);
            mPresenter.getCode(params);
        }
    }






    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Styles the status and navigation bars. keyboardEnable lets the bar library adjust the
        // layout when the soft keyboard opens.
        ImmersionBar.with(this).titleBar(R.id.title)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.theme)
                .navigationBarColor(R.color.black)
                .keyboardEnable(true).init();
    }







    /**
     * Tags the scanner launch so its result can be told apart from other activity results.
     */
    private final int REQUEST_CODE = 106;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the extras decide what happens. A null intent or missing
        // extras end the handling quietly, and result_type values other than 1 and 2 do nothing.
        if(requestCode == REQUEST_CODE){
            if(data != null){
                Bundle bundle = data.getExtras();
                if(bundle == null){
                    return;
                }
                // scan result: type 1 is success, type 2 is failure
                if(bundle.getInt("result_type") == 1){
                    // The scanned text replaces whatever the recommender field held and is sent as
                    // regCode on the next register.
                    String result = bundle.getString("result_string");
                    register_recommender.setText(result);

                } else if(bundle.getInt("result_type") == 2){
                    Toast.makeText(RegisterActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Called by RegisterPresenter after a successful registration. The response body is not read;
     * the screen shows success and closes.
     */
    @Override
    public void register(BaseModel<RegisterBean> baseModel) {
        ToastUtils.makeText(mContext,"注册成功");
        finish();
    }

    @Override
    public void sendCode() {
        register_send_code.sendCountDownTimer();
    }

    @Override
    public void getProvince(BaseModel<Province[]> baseModel) {

        // A null data payload and an empty array both lead to the failure message below.
        list= baseModel.getData()==null ? null : Arrays.asList(baseModel.getData());
        if (list!=null&&list.size()>0){
            // Each selection sets provinceId, closes the dialog and shows the province name in the
            // address field, which lets register() pass its province check.
            provinceDialog=new ProvinceDialog(mContext, list, new ProvinceDialog.ProvinceOnClick() {
                @Override
                public void onProvinceItemClick(Province province) {
                    provinceId=province.getId();
                    provinceDialog.dismiss();
                    register_address.setText(province.getName());
                }
            });
            provinceDialog.show();
        }else{
            ToastUtils.makeText(mContext,"获取省份失败");
        }
    }
}
