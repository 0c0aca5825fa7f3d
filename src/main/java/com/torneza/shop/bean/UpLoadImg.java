/*
 * Serializable holder for a single comment picture string, with one getter and one setter.
 */
package com.torneza.shop.bean;

import java.io.Serializable;

public class UpLoadImg implements Serializable {

    private String commentPic;

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }
}
