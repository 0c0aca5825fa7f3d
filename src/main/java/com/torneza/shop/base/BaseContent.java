/*
 * Shared static strings: an API base address, a page base address and a success marker.
 */
package com.torneza.shop.base;

public class BaseContent {

    public static String baseUrl = "http://source.shop.example/api/";
    public static String baseUrlHtml = "http://source.shop.example/";
    public static String basecode = "success";

}
