/*
 * Builds the invite screen in initData. It reads the stored share code and renders it into a
 * 400×400 QR bitmap shown in an ImageView. It then loads the invitation page with the login token
 * in the query string and asks the presenter for the invited-user list, which comes back through
 * getUser into the adapter. The save button writes the same bitmap field as a PNG into the app's
 * external pictures directory, so it depends on initData having set bitmap.
 */
package com.torneza.shop.person.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.InvitationUser;
import com.torneza.shop.config.Config;
import com.torneza.shop.person.presenter.InvitationUserPresenter;
import com.torneza.shop.person.view.IInUserView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the user's share code as a QR code, saves it as a picture, and lists the users who
 * registered with that code. invitation_web shows the server's invitation page.
 */
public class InvitationUserActivity extends BaseActivity<InvitationUserPresenter> implements IInUserView {

    @BindView(R.id.invitation_user_ercode)
    ImageView invitation_user_ercode;
    @BindView(R.id.invitation_web)
    WebView invitation_web;
    @BindView(R.id.invitation_user_save)
    TextView invitation_user_save;
    @BindView(R.id.invitation_user_list)
    RecyclerView invitation_user_list;
    @BindView(R.id.header)
    Header mHeader;
    /**
     * Created and attached to the list in initData before mPresenter.getUser is called, so it
     * exists when getUser replaces its data.
     */
    private InvitationUserAdapter adapter;
    /**
     * Holds the QR image both for the ImageView and for the save button; it is reassigned each
     * time initData runs.
     */
    private Bitmap bitmap;

    /**
     * Starts the screen with no extras; everything it shows comes from stored preferences and the
     * server.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, InvitationUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected InvitationUserPresenter createPresenter() {
        return new InvitationUserPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_user;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        mHeader.getTitle().setText("邀请好友");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        String shareCode = SPUtils.get(mContext, Config.SHARE, "").toString();
        // 400 is both the width and the height in pixels, used for the encoded matrix and for the
        // bitmap built from it.
        bitmap = createQRCode(shareCode, 400);
        invitation_user_ercode.setImageBitmap(bitmap);
        // The token goes in the query string under tokenId, the same key the list request below
        // sends.
        invitation_web.loadUrl(BaseContent.baseUrlHtml + "app/2/invitation.htm?tokenId=" + SPUtils.getToken());
        adapter = new InvitationUserAdapter(R.layout.item_invitation_user);
        invitation_user_list.setLayoutManager(new LinearLayoutManager(mContext));
        invitation_user_list.setAdapter(adapter);
        Map<String, Object> params = new HashMap<>();
        params.put("tokenId", SPUtils.getToken());
        mPresenter.getUser(params);
    }

    /**
     * Copies the ZXing bit matrix pixel by pixel into an ARGB array in row-major order: pixel (x,
     * y) lands at index y * size + x, so with size 400 the point (3, 2) goes to 2 * 400 + 3 = 803.
     * If encoding throws WriterException, the array stays all zeros, which in ARGB_8888 is fully
     * transparent. That blank bitmap is returned rather than null.
     */
    private Bitmap createQRCode(String text, int size) {
        int[] pixels = new int[size * size];
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    @OnClick({R.id.invitation_user_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invitation_user_save:
                // A millisecond timestamp in the file name gives each save its own file, so
                // repeated saves do not overwrite one another.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "invitation_" + System.currentTimeMillis() + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    ToastUtils.makeText(mContext, "保存成功");
                } catch (IOException e) {
                    ToastUtils.makeText(mContext, "保存失败");
                }
                break;
        }
    }

    @Override
    public void getUser(BaseModel<InvitationUser> userBaseModel) {
        // The reply must carry both data and its list; setNewData replaces whatever the adapter
        // showed before.
        adapter.setNewData(userBaseModel.getData().getList());
    }
}
