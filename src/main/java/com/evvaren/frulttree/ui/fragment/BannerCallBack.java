/*
 * Shows the response's images in the home carousel and routes a tapped slide to onTypeIntent.
 * Image URLs are collected in response order, so a slide's position indexes back into the same
 * response list. Null or empty data returns early, leaving the carousel unchanged.
 */
package com.evvaren.frulttree.ui.fragment;

import com.evvaren.frulttree.bean.home.HomeBannerBean;
import com.evvaren.frulttree.bean.home.HomeBannerResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.List;

class BannerCallBack extends BaseUICallBack<HomeBannerResponse> {

    final HomeFragment fragment;

    BannerCallBack(HomeFragment fragment, Class<HomeBannerResponse> responseClass) {
        super(responseClass);
        this.fragment = fragment;
    }

    @Override
    public void success(HomeBannerResponse response) {
        if (response.getData() == null || response.getData().size() == 0) {
            return;
        }
        List<String> imgList = new ArrayList<>();
        for (HomeBannerBean homeBanner : response.getData()) {
            imgList.add(homeBanner.getImg());
        }
        fragment.homeBanner.update(imgList);
        fragment.homeBanner.setBannerStyle(1);
        fragment.homeBanner.setIndicatorGravity(6);
        // Slides advance every 2000 ms.
        fragment.homeBanner.setDelayTime(2000);
        fragment.homeBanner.setImages(imgList);
        fragment.homeBanner.setImageLoader(new MyImageLoader());
        fragment.homeBanner.start();
        // The lambda reads response.getData() at tap time, so the position must still fit the list
        // the images came from.
        fragment.homeBanner.setOnBannerListener(position -> fragment.onTypeIntent(response.getData().get(position)));
    }
}
