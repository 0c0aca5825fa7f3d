/*
 * Serializable name and content pair for one goods specification.
 */
package com.torneza.shop.bean;

import java.io.Serializable;

public class BgGoodsSpecList implements Serializable {
    public String specContent;
    public String specName;
}
