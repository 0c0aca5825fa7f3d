/*
 * Serializable pair of a banner id and a picture string, held as public fields with no accessors.
 */
package com.torneza.shop.bean;

import java.io.Serializable;

public class goodsBanner implements Serializable {

    public int id;
    public String bgGoodsPic;
}
