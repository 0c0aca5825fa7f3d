/*
 * Uploads an avatar file for a token as a multipart request and hands the server's result to the
 * view's changeHeadImg. Errors go to showError when a view is still attached.
 */
package com.torneza.shop.person.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.UpLoadImg;
import com.torneza.shop.person.view.IPersonView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoPresonter extends BasePresenter<IPersonView> {
    public PersonInfoPresonter(IPersonView baseView) {
        super(baseView);
    }

    public void uploadHeadImg(String tokenId, File file){
        // The whole file is sent as the body, typed as multipart/form-data.
        RequestBody requestFile=RequestBody.create(MediaType.parse("multipart/form-data"),file);
        // The form field is named "headImg" and carries the file's own name, the same field name
        // that the activity's direct OkGo post uses.
        MultipartBody.Part body=MultipartBody.Part.createFormData("headImg",file.getName(),requestFile);
        addDisposable(apiServer.uploadImg(tokenId,body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to BaseModel<UpLoadImg> without a type check, so a different
                // response shape fails here.
                baseView.changeHeadImg((BaseModel<UpLoadImg>) result);
            }

            @Override
            public void onError(String message) {
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }
}
