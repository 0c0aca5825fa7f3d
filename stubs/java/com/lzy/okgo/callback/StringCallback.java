// Stand-in for the OkGo 3 library's StringCallback (not served by any registry):
// a callback whose response body is the reply's text.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body().string();
        response.close();
        return body;
    }
}
