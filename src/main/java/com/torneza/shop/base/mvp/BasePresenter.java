/*
 * Holds a view and an API client for one screen and runs its requests off the main thread. Each
 * request is tracked so that detachView can cancel them all.
 */
package com.torneza.shop.base.mvp;

import com.torneza.shop.api.ApiServer;
import com.torneza.shop.base.BaseContent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 公用Presenter：持有View和ApiServer，管理请求的订阅
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected V baseView;

    protected ApiServer apiServer;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        // Each presenter builds its own Retrofit client, with Gson parsing and the RxJava 2 call
        // adapter.
        apiServer = new Retrofit.Builder()
                .baseUrl(BaseContent.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        baseView = null;
        // Once the container is disposed, it disposes anything added later straight away, so
        // requests made after detach are cancelled as soon as they subscribe.
        compositeDisposable.dispose();
    }

    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Added before subscribing so that a dispose happening in between still reaches it;
        // results are delivered on the main thread.
        compositeDisposable.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
