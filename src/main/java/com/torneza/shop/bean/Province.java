/*
 * A region entry with a numeric id and a name.
 */
package com.torneza.shop.bean;

public class Province {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
