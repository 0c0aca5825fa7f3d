// Stand-in for the OkGo 3 library's PostRequest (not served by any registry): a POST of the request's params.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
