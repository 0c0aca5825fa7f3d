/*
 * Hosts a bottom-tab home screen in which a RadioGroup picks which of three lazily created
 * fragments is shown in one FrameLayout. The circle and mine tabs need a stored token; without
 * one, the selection falls back to the home tab and LoginActivity.create is called. initData also
 * sends the installed versionCode to the presenter, and checkVersion turns the Version reply into
 * an update prompt. Confirming starts a background download whose progress and completion reach
 * the main thread through mHandler. installApk then opens the system installer only for a file
 * whose package name and signatures match this app, and a second back press within two seconds
 * finishes the activity.
 */
package com.torneza.shop.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.Version;
import com.torneza.shop.config.Config;
import com.torneza.shop.home.fragment.CircleFragment;
import com.torneza.shop.home.fragment.MineFragment;
import com.torneza.shop.home.fragment.ShopFragment;
import com.torneza.shop.home.presenter.HomePrresenter;
import com.torneza.shop.home.view.HomeView;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.update.JFileKit;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends BaseActivity<HomePrresenter> implements HomeView {

    @BindView(R.id.rg_home)
    RadioGroup rg_home;

    @BindView(R.id.framelayout_home)
    FrameLayout framelayout_home;

    /**
     * Each tab fragment is created on its first selection and added once to framelayout_home;
     * after that it is only hidden or shown, so it keeps its state, and null means it has not been
     * added yet.
     */
    private Fragment shopFragment = null;
    private Fragment friendsFragment = null;
    private Fragment mineFragment = null;


    /**
     * Built in showDownloadDialog, which runs before the download thread starts; it is dismissed
     * on DOWN_OVER or in the download failure path.
     */
    private Dialog downloadDialog;

    /**
     * 下载进度条
     **/
    private ProgressBar mProgress;
    /* 下载中 */
    private static final int DOWN_UPDATE = 1;
    /* 下载结束 */
    private static final int DOWN_OVER = 2;
    /*** 保存下载的apk的文件地址**/
    private String savePath;
    /**
     * 保存下载的apk的文件名称
     **/
    private String saveFileName;
    /**
     * 保存文件进度
     **/
    private int progress;
    /**
     * 下载线程
     **/
    private Thread downLoadThread;
    /**
     * 服务器 APK文件的地址
     **/
    private String apkUrl = "";

    /**
     * 判断是否取消下载
     **/
    private boolean interceptFlag = false;

    /**
     * Built on the main thread with the no-argument constructor, so it is bound to the main
     * looper; the download thread only sends empty messages, and the progress bar update and the
     * install run here on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Reads the shared progress field when the message is handled, not when it was
                    // sent, so several queued updates all show the latest percentage; mProgress
                    // exists because showDownloadDialog inflates it before the thread starts.
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    if (null != downloadDialog) {
                        downloadDialog.dismiss();
                    }
                    // The progress dialog is closed first; installApk then checks the saved file
                    // before any installer appears.
                    installApk();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Runs on downLoadThread: it opens apkUrl, makes sure the savePath directory exists and copies
     * the response body into saveFileName in 1024-byte chunks, so both fields must be set before
     * the thread starts.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(6000);
                conn.connect();
                // The reported body size is the denominator for the percentage computed in the
                // loop.
                int length = conn.getContentLength();
                InputStream ins = conn.getInputStream();
                File file = new File(savePath);
                if (!file.exists()) {
                    // mkdir creates only the last path element, not missing parent directories.
                    file.mkdir();
                }
                File apkFile = new File(saveFileName);
                FileOutputStream outStream = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                // The loop reads until the stream reports its end (read returns -1, so numread <=
                // 0) or interceptFlag becomes true; leaving through interceptFlag sends no
                // DOWN_OVER, so nothing is installed.
                do {
                    int numread = ins.read(buf);
                    count += numread;
                    // Percentage of the bytes received: for example, count 307200 of length
                    // 1024000 gives 0.3 * 100 = 30, which is sent to the UI as DOWN_UPDATE.
                    progress = (int) (((float) count / length) * 100);
                    // 下载进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // At the end of the stream there is nothing left to write, so completion is
                    // signalled and the loop exits before the write.
                    if (numread <= 0) {
                        // 下载完成通知安装
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    outStream.write(buf, 0, numread);


                } while (!interceptFlag);
                outStream.close();
                ins.close();
            } catch (Exception e) {
                e.printStackTrace();
                downloadDialog.dismiss();
                // This catch runs on the download thread, so the failure toast is posted to the UI
                // thread with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * Only builds the Intent; the caller must still pass it to startActivity.
     */
    public static Intent create(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected HomePrresenter createPresenter() {
        // The presenter is given this activity as its HomeView.
        return new HomePrresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // A missing token reads as the default empty string, so it counts as logged out.
        boolean loggedOut = TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString());
        //从外界返回进来，需要判断，从而改变底部
        if (rg_home.getCheckedRadioButtonId() == R.id.rb_my && loggedOut) {
            // check fires the listener installed in initData, which hides the member-only fragment
            // and shows the shop tab.
            rg_home.check(R.id.rb_home);
        }
        // Same fallback for the circle tab; if the first check already switched to home, this test
        // is false.
        if (rg_home.getCheckedRadioButtonId() == R.id.rb_circle && loggedOut) {
            rg_home.check(R.id.rb_home);
        }
    }

    @Override
    protected void initData() {

        // The request carries the installed versionCode as v and the platform as type;
        // checkVersion below handles a Version result.
        Map<String, Object> map = new HashMap<>();
        map.put("v", getVersionCode(mContext));
        map.put("type", "Android");
        mPresenter.checkVersion(map);
        rg_home.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                //先隐藏已有的Fragment
                if (shopFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(shopFragment).commit();
                }
                if (friendsFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(friendsFragment).commit();
                if (mineFragment != null)
                    getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();

                switch (checkedId) {

                    case R.id.rb_home:
                        // The home and circle tabs set a light-font status bar on the theme
                        // colour; the mine tab sets nothing, so it keeps the bar of the tab shown
                        // before it.
                        ImmersionBar.with(HomeActivity.this)
                                .statusBarDarkFont(false)
                                .statusBarColor(R.color.theme)
                                .init();
                        // The first visit adds the fragment; later visits only show the existing
                        // instance.
                        if (shopFragment == null) {
                            shopFragment = new ShopFragment();
                            getSupportFragmentManager().beginTransaction().add(R.id.framelayout_home, shopFragment).commit();
                        } else {
                            getSupportFragmentManager().beginTransaction().show(shopFragment).commit();

                        }
                        break;
                    case R.id.rb_circle:
                        ImmersionBar.with(HomeActivity.this)
                                .statusBarDarkFont(false)
                                .statusBarColor(R.color.theme)
                                .init();
                        // Without a token, checking rb_home re-enters this listener, which shows
                        // the shop fragment, and then LoginActivity.create is called; in that case
                        // the circle fragment is never created.
                        if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                            rg_home.check(R.id.rb_home);
                            LoginActivity.create(mContext);
                        } else {
                            if (friendsFragment == null) {
                                friendsFragment = new CircleFragment();
                                getSupportFragmentManager().beginTransaction().add(R.id.framelayout_home, friendsFragment).commit();
                            } else {
                                getSupportFragmentManager().beginTransaction().show(friendsFragment).commit();
                            }
                        }

                        break;
                    case R.id.rb_my:
                        // Same login gate as the circle tab: without a token, selection returns to
                        // home and MineFragment is not created.
                        if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                            rg_home.check(R.id.rb_home);
                            LoginActivity.create(mContext);
                        } else {
                            if (mineFragment == null) {
                                mineFragment = new MineFragment();
                                getSupportFragmentManager().beginTransaction().add(R.id.framelayout_home, mineFragment).commit();
                            } else
                                getSupportFragmentManager().beginTransaction().show(mineFragment).commit();
                        }
                        break;
                }
            }
        });
        // The listener must be installed before this call for the home tab's fragment to be
        // created through it.
        rg_home.check(R.id.rb_home);

    }

    /**
     * Reads versionCode for the hard-coded package name; if that package is not found, the method
     * returns 0, and that 0 is then sent as v.
     */
    private int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().
                    getPackageInfo("com.torneza.shop", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * 下载对话框
     **/
    protected void showDownloadDialog() {
        // Builds a dialog that neither an outside touch nor the back key can dismiss and stores
        // its ProgressBar in mProgress; it then sets savePath and saveFileName before downloadApk,
        // because the download thread reads those fields.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        /** LayoutInflater是用来找res/layout/下的xml布局文件,并且实例化**/
        LayoutInflater factory = LayoutInflater.from(mContext);
        View v = factory.inflate(R.layout.update_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        /**不可按返回键取消**/
        downloadDialog.setCancelable(false);
        downloadDialog.show();

        savePath = JFileKit.getFilePath(mContext, null);
        // The APK always goes to the fixed name hcrjUpdate.apk inside savePath, so a new download
        // overwrites the previous file.
        saveFileName = savePath + "/hcrjUpdate.apk";
        downloadApk();
    }

    /**
     * 下载APK
     **/
    private void downloadApk() {
        // Each call starts a fresh thread running mdownApkRunnable.
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 安装APK
     **/
    protected void installApk() {
        // Returns without any message when the file is missing.
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        // A file whose package name or signatures differ from this app is deleted and never
        // offered to the installer.
        if (!hasInstalledAppSignature(apkfile)) {
            apkfile.delete();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            mContext.startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(saveFileName)), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(install);
        }

    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     **/
    private boolean hasInstalledAppSignature(File apk) {
        // Returns true only when the archive parses, declares this app's package name and carries
        // a non-empty signature array equal, element by element and in the same order, to the
        // installed one; a failed lookup gives false.
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && installed.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void checkVersion(BaseModel<Version> model) {
        // apkUrl is stored before any prompt, even when no update is offered, and the download
        // runnable later reads the URL taken from this reply.
        final Version version = model.getData();
        apkUrl = version.getUrl();
        // Only update == 1 leads to a prompt; mustUpdate == 1 selects the variant with just the
        // confirm button, otherwise a cancel button that only dismisses is added.
        if (version.getUpdate() == 1) {
            if (version.getMustUpdate() == 1) {
                DialogUtils.showDialogForIosStyle(mContext, "更新提示", version.getRemark(), "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dissmissDialog();
                        showDownloadDialog();
                    }
                }, false);
            } else {
                DialogUtils.showDialogForIosStyle(mContext, "更新提示", version.getRemark(), "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dissmissDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dissmissDialog();
                        showDownloadDialog();
                    }
                }, true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key's down event and consumes it: with exitTime 10000, a press at
        // 11500 (1500 ms later) finishes, while a press at 12500 shows the hint again and resets
        // exitTime.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
