/*
 * Shows the signed-in user's profile and two money figures, and routes taps on its rows and labels
 * to other screens. On each onResume and each pull-to-refresh, it asks MinePresenter for user info
 * and money using the stored token. The presenter answers through getMyInfoSuccess, getUserMoney
 * or showError. getMyInfoSuccess fills the header and keeps the UserInfo in a field that several
 * tap handlers check, so those taps do nothing, or only show a toast, until the first info reply
 * arrives. Without a stored token no request is made and that field stays null.
 */
package com.torneza.shop.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.BaseFragment;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.CheckPwdBean;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.bean.UserMoney;
import com.torneza.shop.config.Config;
import com.torneza.shop.diary.activity.AgentActivity;
import com.torneza.shop.diary.activity.ErPwd;
import com.torneza.shop.diary.activity.PayListActivity;
import com.torneza.shop.diary.activity.ReturnMoneyActivity;
import com.torneza.shop.diary.activity.SalesRecordsActivity;
import com.torneza.shop.diary.activity.SendGoodsActivity;
import com.torneza.shop.diary.activity.XSRecordsActivity;
import com.torneza.shop.diary.dialog.DialogSecondPwd;
import com.torneza.shop.diary.dialog.IDialogResult;
import com.torneza.shop.glide.GlideImageUtils;
import com.torneza.shop.home.presenter.MinePresenter;
import com.torneza.shop.home.view.IMineView;
import com.torneza.shop.order.activity.MyOrderActivity;
import com.torneza.shop.person.PersonInfoActivity;
import com.torneza.shop.person.activity.InvitationUserActivity;
import com.torneza.shop.setting.HtmlActivity;
import com.torneza.shop.setting.SettingActivity;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.MyOneLineView;

public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {

    @BindView(R.id.frag_mine_setting)
    TextView frag_mine_setting;

    @BindView(R.id.frag_mine_xiaoshou)
    TextView frag_mine_xiaoshou;

    @BindView(R.id.frag_mine_yingxiao)
    TextView frag_mine_yingxiao;

    @BindView(R.id.frag_mine_icon)
    ImageView frag_mine_icon;

    @BindView(R.id.frag_mine_name)
    TextView frag_mine_name;

    @BindView(R.id.frag_mine_renzheng)
    TextView frag_mine_renzheng;

    @BindView(R.id.frag_mine_vipnum)
    TextView frag_mine_vipnum;

    @BindView(R.id.frag_mine_invitation)
    TextView frag_mine_invitation;

    @BindView(R.id.frag_mine_vip)
    TextView frag_mine_vip;

    @BindView(R.id.frag_mine_order)
    MyOneLineView frag_mine_order;

    @BindView(R.id.frag_mine_address)
    MyOneLineView frag_mine_address;

    @BindView(R.id.frag_mine_agent)
    MyOneLineView frag_mine_agent;

    @BindView(R.id.frag_mine_mysale)
    MyOneLineView frag_mine_mysale;

    @BindView(R.id.frag_mine_order_commit)
    MyOneLineView frag_mine_order_commit;

    @BindView(R.id.frag_mine_order_withdraw)
    MyOneLineView frag_mine_order_withdraw;

    @BindView(R.id.frag_mine_data)
    MyOneLineView frag_mine_data;

    @BindView(R.id.frag_home_refresh)
    SwipeRefreshLayout frag_home_refresh;

    /**
     * Null until the first successful user-info reply, and replaced on every later one. The
     * setting, data, invitation and avatar tap handlers read it.
     */
    private UserInfo userInfo;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the header and money figures are refreshed each
        // time the fragment comes back to the foreground.
        String token = SPUtils.getToken();
        if(!TextUtils.isEmpty(token)){
            mPresenter.getMyInfo(token);
            mPresenter.getUserMoney(token);
        }
    }

    @Override
    protected void initData() {
        // Each row gets an icon resource, a fixed title, an empty second text and true as the last
        // argument.
        frag_mine_order.initMine(R.mipmap.icon_calendar_fill,"订单中心","",true);
        frag_mine_address.initMine(R.mipmap.icon_signin,"收货地址","",true);
        frag_mine_agent.initMine(R.mipmap.icon_shakehands_fill,"管理中心","",true);
        frag_mine_mysale.initMine(R.mipmap.icon_xiaoshou,"销售中心","",true);
        frag_mine_order_commit.initMine(R.mipmap.icon_frag_order,"支付中心","",true);
        frag_mine_order_withdraw.initMine(R.mipmap.icon_frag_return_goods,"退货管理","",true);
        frag_mine_data.initMine(R.mipmap.icon_frag_data,"数据看板","",true);

        // Pull-to-refresh repeats the onResume requests. The user-info callback or an error stops
        // the spinner; with no token it stops at once.
        frag_home_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String token = SPUtils.getToken();
                if(!TextUtils.isEmpty(token)){
                    mPresenter.getMyInfo(token);
                    mPresenter.getUserMoney(token);
                }else{
                    frag_home_refresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * One handler serves all eleven tappable ids, and the switch picks the screen by view id. The
     * avatar is not listed because its listener is set in getMyInfoSuccess.
     */
    @OnClick({R.id.frag_mine_setting,R.id.frag_mine_xiaoshou,
            R.id.frag_mine_yingxiao,R.id.frag_mine_invitation,
            R.id.frag_mine_order,R.id.frag_mine_address,
            R.id.frag_mine_agent,R.id.frag_mine_mysale,
            R.id.frag_mine_order_commit,R.id.frag_mine_order_withdraw,
            R.id.frag_mine_data})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.frag_mine_setting:
                // Settings needs the UserInfo object, so before the first info reply the tap only
                // shows a toast and returns.
                if(userInfo ==null){
                    ToastUtils.makeText(mContext,"正在拉取用户信息");
                    return;
                }
                SettingActivity.create(mContext,userInfo);
                break;
            case R.id.frag_mine_xiaoshou:
               XSRecordsActivity.create(mContext);
                break;
            case R.id.frag_mine_yingxiao:
                SalesRecordsActivity.create(mContext);
                break;
            case R.id.frag_mine_order:
                //订单
                MyOrderActivity.create(mContext);
                break;
            case R.id.frag_mine_address:
                //地址
                MyAddressActivity.create(mContext);
                break;
            case R.id.frag_mine_agent:
                ErPwd.create(mContext);
                break;
            case R.id.frag_mine_mysale:
                // SendGoodsActivity.create yields an Intent, which openSendGoodsActivity passes to
                // startActivity.
                openSendGoodsActivity();
                break;
            case R.id.frag_mine_order_commit:
                PayListActivity.create(mContext);
                break;
            case R.id.frag_mine_order_withdraw:
                ReturnMoneyActivity.create(mContext);
                break;
            case R.id.frag_mine_data:
                // The data page opens only after user info has loaded. The token is then read
                // fresh and appended as the tokenId query parameter of a page under
                // BaseContent.baseUrlHtml. While userInfo is still null the tap gives no toast.
                if(userInfo != null){
                    String tokenId = SPUtils.getToken();
                    HtmlActivity.create(mContext,BaseContent.baseUrlHtml+"app/2/data.htm?tokenId="+tokenId);
                }
                break;
            case R.id.frag_mine_invitation:
                // Same guard with no feedback: a tap before the info reply is ignored.
                if(userInfo != null){
                    InvitationUserActivity.create(mContext);
                }
                break;
        }
    }

    public void openCheckPwd(){
        DialogSecondPwd checkPwdDialog = new DialogSecondPwd(mContext, R.style.DialogStyle, 0, 150, new IDialogResult() {
            @Override
            public void dialogResultCallBack(BaseModel<CheckPwdBean> ob, DialogSecondPwd dialog) {
                dialog.dismiss();
                openAgentActivity(ob);
            }
        });
        checkPwdDialog.show();
    }

    public void openAgentActivity(BaseModel<CheckPwdBean> ob){
        Intent it = new Intent(mContext, AgentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pwd", ob.getData().getPwd());
        it.putExtras(bundle);
        startActivity(it);
    }

    public void openSendGoodsActivity(){
        startActivity(SendGoodsActivity.create(mContext));
    }

    @Override
    public void initImmersionBar() {
        // Sets dark status bar text with 0.2 as the second argument. Unlike CircleFragment, no
        // title-bar margin or status bar colour is set.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
    }

    @Override
    public void getMyInfoSuccess(BaseModel<UserInfo> model) {
        // The spinner stops here rather than in getUserMoney, so it can stop before the money
        // reply arrives.
        frag_home_refresh.setRefreshing(false);
        userInfo = model.getData();
        // The real name is saved under Config.REALNAME only when getIfRealname is 1. Any other
        // value leaves whatever was stored earlier in place.
        if(userInfo.getIfRealname() == 1){
            SPUtils.put(mContext, Config.REALNAME,userInfo.getRealName());
        }
        GlideImageUtils.DisplayCircle(mContext,userInfo.getHeadPic(),frag_mine_icon);
        frag_mine_name.setText(userInfo.getUserName());
        frag_mine_vipnum.setText(userInfo.getPname());
        frag_mine_vip.setText(userInfo.getVipGradeMc());
        // The avatar becomes tappable only after the first reply. The listener reads the userInfo
        // field at tap time, so it opens PersonInfoActivity with the latest reply, and each reply
        // replaces the previous listener.
        frag_mine_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonInfoActivity.create(mContext,userInfo);
            }
        });
    }

    @Override
    public void showError(String msg) {
        // An error reported to this view stops the spinner after the base class has handled the
        // message.
        super.showError(msg);
        frag_home_refresh.setRefreshing(false);
    }

    @Override
    public void getUserMoney(BaseModel<UserMoney> model) {
        UserMoney userMoney = model.getData();
        // A zero amount is written as ￥0 instead of the concatenated number. Any other amount is
        // appended to ￥ the way Java string concatenation prints it.
        if(userMoney.getPayMoney() == 0.0 ){
            frag_mine_xiaoshou.setText("￥0");
        }else{
            frag_mine_xiaoshou.setText("￥"+userMoney.getPayMoney());
        }
        if(userMoney.getAccountMoney() ==0.0){
            frag_mine_yingxiao.setText("￥0");
        }else{
            frag_mine_yingxiao.setText("￥"+userMoney.getAccountMoney());
        }
    }
}
