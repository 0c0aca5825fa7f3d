// Stand-in for the PictureSelector library's PictureMimeType (not served by any registry):
// the media kind (images) and the image suffix the app passes.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
