/*
 * Turns a response stream into success or error callbacks around a loading indicator: starting
 * shows it, and completion or failure hides it. A response whose code equals BaseContent.basecode
 * reaches onSuccess. Any other code, and any exception, ends in onError(String).
 */
package com.torneza.shop.base.mvp;

import com.google.gson.JsonParseException;
import com.torneza.shop.base.BaseContent;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 公用的请求回调：code 等于 BaseContent.basecode 时 onSuccess，否则 onErrorCode 与 onError
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        view.showLoading();
    }

    @Override
    public void onNext(T o) {
        // T must be a BaseModel, or this cast throws. A null code also takes the error branch,
        // because equals is called on the constant.
        BaseModel model = (BaseModel) o;
        if (BaseContent.basecode.equals(model.getCode())) {
            onSuccess(o);
        } else {
            view.onErrorCode(model);
            onError(model.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoading();
        e.printStackTrace();
        // The exception type picks the message: an HTTP error, a parse error, or anything else
        // treated as a connection failure.
        if (e instanceof HttpException) {
            onError("网络错误");
        } else if (e instanceof JsonParseException) {
            onError("数据解析错误");
        } else {
            onError("网络连接失败");
        }
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);

}
