// Stand-in for the OkGo 3 library's AbsCallback (not served by any registry):
// the callback of Request.execute; every method runs on the main thread except convertResponse.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Called on the calling thread before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Called when no reply came, the reply was not 2xx, or the body could not be read. */
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    /** Called after onSuccess or onError. */
    public void onFinish() {
    }

    /** Reads the HTTP reply into the body type; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
