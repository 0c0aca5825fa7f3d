/*
 * Business verification screen: the user enters a company name and number, attaches a licence
 * image, and the three are sent together. create() passes a UserInfo under "data", and initData()
 * uses its bsiState to prefill the form and, for states 0 and 1, lock it. The image is picked
 * through a bottom dialog that starts PictureSelector with either the camera or the gallery.
 * onActivityResult() stores the chosen file path in licencePath and previews it. Submitting checks
 * the two fields and licencePath, then sends them to EnterprisePresenter, whose success() callback
 * shows a toast and closes the screen.
 */
package com.torneza.shop.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.glide.GlideImageUtils;
import com.torneza.shop.setting.presenter.EnterprisePresenter;
import com.torneza.shop.setting.view.IEnterpriseView;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseActivity extends BaseActivity<EnterprisePresenter> implements IEnterpriseView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.enterprise_name)
    EditText enterprise_name;
    @BindView(R.id.enterprise_num)
    EditText enterprise_num;
    @BindView(R.id.enterprise_img)
    ImageView enterprise_img;
    @BindView(R.id.enterprise_commit)
    TextView enterprise_commit;
    /**
     * Holds the last result from PictureSelector; only its first item is ever used.
     */
    private List<LocalMedia> selectList;
    private String headimgPath = "";
    private int headicon = 1000;
    /**
     * Stays empty until an image comes back from PictureSelector; the file at this path is the one
     * passed to the presenter.
     */
    private String licencePath = "";
    /**
     * Profile passed in by create(); read only in initData() to choose the form state.
     */
    private UserInfo userInfo;

    /**
     * UserInfo must be Serializable, because initData() reads it back with
     * getSerializableExtra("data").
     */
    public static void create(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, EnterpriseActivity.class);
        intent.putExtra("data", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("企业认证");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        // The three bsiState checks are separate ifs on distinct values, so at most one of them
        // applies. Any other value leaves the form empty and editable.
        userInfo = (UserInfo) getIntent().getSerializableExtra("data");
        // State -1 prefills the name, number and image but keeps every input and the commit button
        // enabled, so the form can be sent again.
        if (userInfo.getBsiState() == -1) {
            enterprise_name.setText(userInfo.getBsiName());
            enterprise_num.setText(userInfo.getBsiNo());
            // Showing the old image does not set licencePath, so resubmitting still requires
            // picking an image.
            GlideImageUtils.Display(mContext, userInfo.getBsiUrl(), enterprise_img);
        }
        // State 0 fills both fields and disables the inputs, the image and the commit button, then
        // greys the button and sets a status label. The stored image is not loaded in this state.
        if (userInfo.getBsiState() == 0) {
            enterprise_name.setText(userInfo.getBsiName());
            enterprise_num.setText(userInfo.getBsiNo());
            enterprise_name.setEnabled(false);
            enterprise_num.setEnabled(false);
            enterprise_commit.setText("审批中");
            enterprise_img.setEnabled(false);
            enterprise_commit.setBackgroundColor(getResources().getColor(R.color.color_text_grey));
            enterprise_commit.setEnabled(false);
        }
        // State 1 locks the form the same way as state 0, with a different label, and also shows
        // the stored image.
        if (userInfo.getBsiState() == 1) {
            enterprise_name.setText(userInfo.getBsiName());
            enterprise_num.setText(userInfo.getBsiNo());
            enterprise_name.setEnabled(false);
            enterprise_num.setEnabled(false);
            enterprise_commit.setEnabled(false);
            enterprise_commit.setText("已通过");
            enterprise_img.setEnabled(false);
            enterprise_commit.setBackgroundColor(getResources().getColor(R.color.color_text_grey));
            GlideImageUtils.Display(mContext, userInfo.getBsiUrl(), enterprise_img);
        }

        // The listener stays attached in states 0 and 1, but because setEnabled(false) is called
        // on the image, a touch no longer delivers the click.
        enterprise_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three labels map in order to the three listeners: camera, gallery, and a
                // plain dismiss.
                DialogUtils.showBottomDialogForIosStyle(mContext, "选择照片", new String[]{"拍照", "图库", "取消"}, new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        camare();
                        DialogUtils.dissmissDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dissmissDialog();
                        selectPhoto();

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dissmissDialog();
                    }
                }}, true);
            }
        });
        // Checks run in the order name, number, licence; the first failure shows a toast and stops
        // without sending a request.
        enterprise_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(enterprise_name.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(enterprise_num.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入企业号码");
                    return;
                }
                // Only an image picked in this session fills licencePath; the prefilled image
                // from userInfo does not count.
                if (TextUtils.isEmpty(licencePath)) {
                    ToastUtils.makeText(mContext, "请选择营业执照");
                    return;
                }
                // Only the text fields go in the map; the licence is passed separately as a File.
                Map<String, Object> params = new HashMap<>();
                String tokenId = SPUtils.getToken();
                params.put("tokenId", tokenId);
                params.put("no", enterprise_num.getText().toString().trim());
                params.put("name", enterprise_name.getText().toString().trim());
                mPresenter.enterprise(params, new File(licencePath));
            }
        });
    }

    /**
     * Presenter callback after the submission; the screen closes, so a reopened screen reflects
     * whatever UserInfo its caller passes next.
     */
    @Override
    public void success() {
        ToastUtils.makeText(mContext, "提交成功");
        finish();
    }

    /**
     * Handles only CHOOSE_REQUEST with RESULT_OK, which covers both the camera and the gallery. A
     * cancelled pick keeps the previous licencePath and preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Every returned item is logged, although with single-selection mode at most
                    // one is expected.
                    for (int i = 0; i < selectList.size(); i++) {
                        Log.i("LocalMedia", selectList.get(i).getPath());
                    }
                    if (selectList.size() > 0) {
                        // headicon starts at 1000, so the first picked item becomes the licence
                        // image.
                        if (headicon == 1000) {
                            // Cropping comes before compression, so the compressed file wins, then
                            // the cropped one; the original only when neither was made.
                            LocalMedia media = selectList.get(0);
                            licencePath = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                            // The preview loads from the same path that is submitted, so what the
                            // user sees matches the file that is sent.
                            GlideImageUtils.Display(mContext, licencePath, enterprise_img);
                        }
                    }
                    break;
            }
        }
    }

    /*选择相册*/
    private void selectPhoto() {
        // Gallery and camera share CHOOSE_REQUEST and nearly the same options. They differ in
        // openGallery versus openCamera and in whether the crop frame is shown. Both crop and
        // compress, which is why onActivityResult() checks the compressed path first.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(false)
                .previewEggs(false)
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /*拍照*/
    private void camare() {
        // Uses the same request code as the gallery, so onActivityResult() handles both without
        // telling them apart.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)
                .previewEggs(false)
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
}
