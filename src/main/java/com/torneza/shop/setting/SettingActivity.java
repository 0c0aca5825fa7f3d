/*
 * Shows the settings menu and routes each row to its screen: about page, real-name or enterprise
 * verification, passwords, payment methods, cache clearing and logout. The user profile first
 * comes from the launching intent. On every onResume, while a token is stored, it is replaced by
 * the one SettingPresenter fetches. Rows that depend on verification read
 * userInfo.getIfRealname(), and returning from RealNameActivty with RESULT_OK sets that flag
 * locally until the next refresh.
 */
package com.torneza.shop.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.config.Config;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.login.activity.ChangePwdActivity;
import com.torneza.shop.login.activity.ForgetERPwdActivity;
import com.torneza.shop.person.PersonInfoActivity;
import com.torneza.shop.setting.view.ISettingView;
import com.torneza.shop.utils.APKVersionCodeUtils;
import com.torneza.shop.utils.DataCleanManager;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView {

    @BindView(R.id.header)
    Header header;

    @BindView(R.id.setting_push)
    CheckBox setting_push;
    @BindView(R.id.setting_aboutus)
    MyOneLineView setting_aboutus;
    @BindView(R.id.setting_realname)
    MyOneLineView setting_realname;
    @BindView(R.id.setting_pay)
    MyOneLineView setting_pay;
    @BindView(R.id.setting_pwd)
    MyOneLineView setting_pwd;
    @BindView(R.id.setting_pwd2)
    MyOneLineView setting_pwd2;
    @BindView(R.id.setting_cash)
    MyOneLineView setting_cash;
    @BindView(R.id.setting_edition)
    MyOneLineView setting_edition;
    @BindView(R.id.setting_enterprise)
    MyOneLineView setting_enterprise;
    @BindView(R.id.setting_logout)
    TextView setting_logout;

    /**
     * Holds the profile from the intent extra. getMyInfoSuccess later overwrites it and
     * onActivityResult updates it, and the click handlers read it.
     */
    private UserInfo userInfo;
    String setting_cache_cize = "";

    /**
     * Passes the profile as a Serializable extra under the key "userInfo", which initData reads
     * back.
     */
    public static void create(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activty_setting;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        header.getTitle().setText("设置");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(false).statusBarColor(R.color.theme).navigationBarColor(R.color.black).init();
        getEdtion();
        try {
            // Cache size text for the clear-cache row; if computing it throws, the row keeps the
            // field's initial value.
            setting_cache_cize = DataCleanManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //初始化设置项
        setting_aboutus.initMineNoicon(0, "关于我们", "", true);
        setting_realname.initMineNoicon(0, "实名认证", "", true);
        setting_pwd.initMineNoicon(0, "修改登录密码", "", true);
        setting_pwd2.initMineNoicon(0, "修改二级密码", "", true);
        // At this point the version row is the only one built with false as its last argument, and
        // it shows the app's version name from APKVersionCodeUtils.
        setting_edition.initMineNoicon(0, "版本信息", getEdtion(), false);
        setting_cash.initMineNoicon(0, "清理缓存", setting_cache_cize, true);
        setting_pay.initMineNoicon(0, "收款方式", "", true);
        setting_enterprise.initMineNoicon(0, "企业认证", "", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the profile each time the screen comes back to the foreground, for example
        // after the verification or password screens, but only when a token is stored.
        String token = SPUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getMyInfo(token);
        }
    }

    @Override
    public void push() {
    }

    @Override
    public void getMyInfoSuccess(BaseModel<UserInfo> model) {
        // Replaces the cached profile with the server's copy and stores its real name under
        // Config.REALNAME through SPUtils.
        this.userInfo = model.getData();
        SPUtils.put(mContext, Config.REALNAME, this.userInfo.getRealName());
    }

    private String getEdtion() {
        return APKVersionCodeUtils.getVerName(mContext);
    }


    /**
     * setting_push and setting_edition are not in this list, so tapping them reaches no branch of
     * this method.
     */
    @OnClick({R.id.setting_aboutus, R.id.setting_realname, R.id.setting_enterprise, R.id.setting_pwd, R.id.setting_pwd2, R.id.setting_cash, R.id.setting_pay, R.id.setting_logout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.setting_aboutus:
                HtmlActivity.create(mContext, BaseContent.baseUrlHtml + "app/exclude/2/aboutus.htm");
                break;
            case R.id.setting_realname:
                // 用户实名认证
                if (userInfo.getIfRealname() == 1) {
                    PersonInfoActivity.create(mContext, userInfo);
                } else {
                    Intent intent = new Intent(mContext, RealNameActivty.class);
                    startActivityForResult(intent, 1000);

                }
                break;
            case R.id.setting_enterprise:
                EnterpriseActivity.create(mContext, userInfo);
                break;
            case R.id.setting_pwd:
                ChangePwdActivity.create(mContext);
                break;
            case R.id.setting_pwd2:
                ForgetERPwdActivity.create(mContext, 1);
                break;
            case R.id.setting_cash:
                // 清理缓存
               showNormalDialog();
                break;
            case R.id.setting_pay:
                // Payment methods open only for verified users. Others are sent to RealNameActivty
                // through create, which starts it without a result, so on this path the local flag
                // stays unchanged until onResume refreshes the profile.
                if (userInfo.getIfRealname() == 1) {
                    MyPayListActivity.create(mContext);
                } else {
                    RealNameActivty.create(mContext);
                }

                break;

            case R.id.setting_logout:
                // 退出
                DialogUtils.showDialogForIosStyle(mContext, "提示", "确定退出登录?", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dissmissDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears everything SPUtils stores, then starts the intent
                        // HomeActivity.create returns and finishes this screen before dismissing
                        // the dialog.
                        SPUtils.clear(mContext);
                        startActivity(HomeActivity.create(mContext));
                        finish();
                        DialogUtils.dissmissDialog();
                    }
                }, false);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result with RESULT_OK and data marks the user
        // verified. In this class only the real-name row launches for a result (request 1000), and
        // RealNameActivty returns its own intent as the data.
        if (resultCode == RESULT_OK&&data!=null) {
            userInfo.setIfRealname(1);
        }
    }

    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("确定清除本地缓存");
        // The positive button, labelled close, runs no code and only lets the dialog dismiss; the
        // confirm action sits on the negative button.
        normalDialog.setPositiveButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 清除缓存
                        DataCleanManager.clearAllCache(mContext);

                        try {
                            // Recomputes the size after clearing and redraws the row with it; this
                            // local variable shadows the field, so the field keeps the old size.
                            String setting_cache_cize = DataCleanManager.getTotalCacheSize(mContext);
                            setting_cash.initMineNoicon(0, "清理缓存", setting_cache_cize, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // 显示
        normalDialog.show();
    }
}
