/*
 * Declares no fields, so an instance carries no data.
 */
package com.torneza.shop.bean;

public class RegisterBean {
}
