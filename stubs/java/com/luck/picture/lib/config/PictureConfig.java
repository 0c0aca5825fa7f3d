// Stand-in for the PictureSelector library's PictureConfig (not served by any registry):
// the request code and selection modes the app passes, and the result extra's key.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
