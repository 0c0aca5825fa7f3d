/*
 * initData first makes the window full-screen with dark status-bar icons and a black navigation
 * bar and calls StatService.start; only then does it start the timed thread, so the styling is in
 * place while the splash is visible.
 */
package com.torneza.shop.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.config.Config;
import com.torneza.shop.utils.SPUtils;

/**
 * Splash screen: it shows for two seconds, then opens HomeActivity and finishes itself; closed
 * before that, it opens nothing (the wait is interrupted at destroy). No presenter is used.
 */
public class WelcomeActivity  extends BaseActivity {
    /**
     * Set in initData and interrupted in onDestroy, so onDestroy relies on initData having run
     * first.
     */
    private Thread myThread;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatService.start(this);
        myThread = new Thread() {//创建子线程
            @Override
            public void run() {
                try {
                    sleep(2000);//使程序休眠两秒
                    // Both branches build the same Intent, so the stored token does not change
                    // where the splash leads.
                    if(TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN,"").toString())){
                        Intent it = new Intent(getApplicationContext(), HomeActivity.class);//启动HomeActivity
                        startActivity(it);
                    }else{
                        Intent it = new Intent(getApplicationContext(), HomeActivity.class);//启动HomeActivity
                        startActivity(it);
                    }
                    // Called from the background thread right after startActivity.
                    finish();//关闭当前活动
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();//启动线程
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myThread.interrupt();
    }





    protected void initView() {

    }
}
