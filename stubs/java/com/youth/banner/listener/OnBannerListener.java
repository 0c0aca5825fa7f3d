// Stand-in for the banner library's OnBannerListener (not served by any registry): a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
