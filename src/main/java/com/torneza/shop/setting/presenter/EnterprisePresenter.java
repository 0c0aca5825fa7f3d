/*
 * Uploads enterprise certification as one multipart request made of a file part, a fixed
 * plain-text description and three fields read from a map. The result then goes to
 * IEnterpriseView, either as success() or as the error message.
 */
package com.torneza.shop.setting.presenter;

import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.setting.view.IEnterpriseView;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EnterprisePresenter extends BasePresenter<IEnterpriseView>{
    public EnterprisePresenter(IEnterpriseView baseView) {
        super(baseView);
    }

    /**
     * The map must hold "tokenId", "no" and "name"; if a key is missing, get returns null and
     * toString throws before any request is sent.
     */
    public void enterprise(Map<String, Object> map, File file) {


        String descriptionString = "a image";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("text/plain"), descriptionString);

        // The file's bytes become the body of the form part named "bsiFile", which is sent with
        // the file's own name so the server receives the original file name.
        RequestBody  requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("bsiFile", file.getName(), requestFile);


        addDisposable(apiServer.enterprise(map.get("tokenId").toString(),
                                            map.get("no").toString(),
                                            map.get("name").toString(),
                                            description,body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.success();
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }



}
