// Stand-in for the OkGo 3 library's request base class (not served by any registry):
// holds the URL and params and executes a POST with OkHttp off the main thread, form-urlencoded (UTF-8)
// or multipart when a file is among the params; the callback runs on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected String url;
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        // The given params replace the whole set here, while OkGo merges them into the request's
        // existing params.
        this.params = params;
        return (R) this;
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        final okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(body()).build();
        // Each call gets its own thread on one shared plain OkHttpClient. None of OkGo's cache
        // modes, retries, headers or cancel tags apply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response<T> response;
                try {
                    okhttp3.Response raw = CLIENT.newCall(request).execute();
                    T body = callback.convertResponse(raw);
                    response = new Response<>(body, raw, raw.isSuccessful() ? null : new Exception("HTTP " + raw.code()));
                } catch (Throwable e) {
                    response = new Response<>(null, null, e);
                }
                final Response<T> result = response;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getException() == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                        callback.onFinish();
                    }
                });
            }
        }).start();
    }

    private RequestBody body() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return multipart.build();
    }
}
