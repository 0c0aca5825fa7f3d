/*
 * Declares an empty class with no fields, methods or constructor beyond the default one.
 */
package com.torneza.shop.test;

public class MainBean {
}
