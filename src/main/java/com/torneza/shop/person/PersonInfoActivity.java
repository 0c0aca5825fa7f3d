/*
 * Shows the user profile passed in through the launch intent and lets the user replace the avatar.
 * create packs a UserInfo under "data", and initData reads it back to fill the name, ID number,
 * username and phone rows and to draw the avatar as a circle. Tapping the avatar opens a bottom
 * sheet whose camera and gallery choices both start PictureSelector with CHOOSE_REQUEST, so
 * onActivityResult handles either source the same way. The picked file's path goes into
 * headiconPath, is shown at once, and upimg then uploads it, reporting the result with toasts.
 */
package com.torneza.shop.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.UpLoadImg;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.glide.GlideImageUtils;
import com.torneza.shop.person.presenter.PersonInfoPresonter;
import com.torneza.shop.person.view.IPersonView;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresonter> implements IPersonView {


    @BindView(R.id.header)
    Header header;

    @BindView(R.id.person_info_img)
    ImageView person_info_img;

    @BindView(R.id.person_info_nikename)
    MyOneLineView person_info_nikename;

    @BindView(R.id.person_main_realname)
    MyOneLineView person_main_realname;

    @BindView(R.id.person_main_card)
    MyOneLineView person_main_card;

    @BindView(R.id.person_main_phone)
    MyOneLineView person_main_phone;

    /**
     * Set only in initData from the intent extra; every row and the avatar are filled from it.
     */
    private UserInfo userInfo;
    /**
     * Only entry point that puts the "data" extra, which initData then reads without a null check,
     * so other launches must supply the same extra.
     */
    public static void create(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("data", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected PersonInfoPresonter createPresenter() {
        return new PersonInfoPresonter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("个人资料");
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarDarkFont(true,0.2f)
                .navigationBarColor(R.color.black)
                .init();
        // getSerializableExtra returns a deserialized copy, so changes made here do not reach the
        // caller's object.
        userInfo=(UserInfo) getIntent().getSerializableExtra("data");
        // Any value other than 1, for example 0, counts as not verified: both rows show the "未认证"
        // placeholder and the real name and ID number are not shown.
        if(userInfo.getIfRealname()!=1){
            person_main_realname.initMineNoicon(0,"姓名","未认证",true);
            person_main_card.initMineNoicon(0,"身份证号","未认证",true);
        }else{
            person_main_realname.initMineNoicon(0,"姓名",userInfo.getRealName(),true);
            person_main_card.initMineNoicon(0,"身份证号",userInfo.getIdCar(),true);
        }

        person_info_nikename.initMineNoicon(0,"用户名",userInfo.getUserName(),true);
        person_main_phone.initMineNoicon(0,"电话",userInfo.getMobile(),true);
        GlideImageUtils.DisplayCircle(mContext,userInfo.getHeadPic(),person_info_img);

        person_info_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three labels and the three listeners pair up by index, so camera, gallery
                // and cancel must stay in the same order in both arrays.
                DialogUtils.showBottomDialogForIosStyle(mContext, "选择照片", new String[]{"拍照", "图库", "取消"}, new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Launches the camera before closing the sheet; the result still arrives
                        // in onActivityResult, because the launch goes through this activity.
                        camare();
                        DialogUtils.dissmissDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dissmissDialog();
                        selectPhoto();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dissmissDialog();
                    }
                }}, true);

            }
        });
    }

    private String headimgPath = "";
    private int headicon = 1000;
    private String headiconPath = "";//本地头像地址
    @Override
    public void changeHeadImg(BaseModel<UpLoadImg> upLoadImgBaseModel) {
        ToastUtils.makeText(mContext,"上传成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return a result code other than RESULT_OK and leave the current avatar
        // and headiconPath unchanged.
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                // Both selectPhoto and camare use this request code, so a camera shot and a
                // gallery pick are handled by this one branch.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // 1.media.getPath(); 为原图path
                        Log.i("LocalMedia", selectList.get(i).getPath());
                    }
                    // Selection mode is single, so only the first item is used; an empty list or
                    // any other headicon value skips both the display and the upload.
                    if (selectList.size() > 0 && headicon == 1000) {
                        // Cropping comes before compression, so the compressed file wins, then the
                        // cropped one; the original only when neither was made.
                        LocalMedia media = selectList.get(0);
                        headiconPath = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                        // The new avatar is drawn from the local file before any upload result is
                        // known, so it shows even if the upload later fails.
                        GlideImageUtils.DisplayCircle(mContext, headiconPath, person_info_img);
                        upimg();
                    }
                    break;
            }
        }
    }
    private List<LocalMedia> selectList;

    /**
     * Sends the file from headiconPath twice: once through the presenter, which answers through
     * changeHeadImg, and once as a direct OkGo multipart post; each path shows its own toast.
     */
    private void upimg() {
        // The same stored token goes to both requests, so both are sent for the same user session.
        String tokenId=SPUtils.getToken();
        mPresenter.uploadHeadImg(tokenId,new File(headiconPath));
        HttpParams httpParams = new HttpParams();
        httpParams.put("tokenId",tokenId);
        httpParams.put("headImg",new  File(headiconPath));
        // The endpoint is built by appending the path to BaseContent.baseUrl, so changing that
        // base moves this call but not the presenter's.
        OkGo.<String>post(BaseContent.baseUrl+"verify/user/updateHeadPic.htm")
        .params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtils.makeText(mContext,"上传成功");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.makeText(mContext,"上传失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Opens the gallery in single-select mode with cropping and compression on;
     * cropCompressQuality 30 and minimumCompressSize 100 control how the result is shrunk before
     * onActivityResult reads its compressed path.
     */
    private void selectPhoto() {
        PictureSelector.create(PersonInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 //单选
                .previewImage(true)// 是否可预览图片
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)
                .previewEggs(false)
                .cropCompressQuality(30)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    /**
     * Uses the same crop and compression settings as selectPhoto and adds a ".png" suffix for the
     * saved photo.
     */
    private void camare() {
        PictureSelector.create(PersonInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 //单选
                .previewImage(true)// 是否可预览图片
                .imageFormat(".png")// 拍照保存图片格式后缀
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .previewEggs(false)
                .cropCompressQuality(30)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
