/*
 * Wraps every response: a status code, a message, an errcode and a payload whose type T differs
 * from call to call.
 */
package com.torneza.shop.base.mvp;

/**
 * 接口返回的公共结构：{code, message, errcode, data}
 */
public class BaseModel<T> {

    /**
     * There are no setters, so these fields can only be filled by reflective parsing.
     */
    private String code;
    private String message;
    private String errcode;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErrcode() {
        return errcode;
    }

    public T getData() {
        return data;
    }

}
