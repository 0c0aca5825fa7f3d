/*
 * Builds parameter maps for API requests.
 */
package com.torneza.shop.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class ApiRequest {

    /**
     * 登录参数，密码已经MD5
     */
    public static Map<String, Object> LoginRequest(String userPhone, String pwd) {
        // Creates a new map on each call with the keys mobile and pwd; null values are stored as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", userPhone);
        map.put("pwd", pwd);
        return map;
    }

}
