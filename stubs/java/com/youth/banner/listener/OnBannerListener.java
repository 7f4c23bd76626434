// Stand-in for Banner 1.x's listener.OnBannerListener: told the position of the clicked banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
