// Stand-in for the OkGo 3 library's OkGo entry point (not served by any registry):
// makes POST requests that are sent with OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
