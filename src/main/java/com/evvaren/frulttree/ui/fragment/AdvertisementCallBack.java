/*
 * Places promo items on the fragment's three images by rank 1, 2 or 3, loading each picture and
 * routing its click through onTypeIntent. Items of any other rank are ignored. If two items share
 * a rank, the later one in the list wins. A null or empty list returns early and leaves the images
 * unchanged.
 */
package com.evvaren.frulttree.ui.fragment;

import com.evvaren.frulttree.App;
import com.evvaren.frulttree.bean.home.HomeBannerBean;
import com.evvaren.frulttree.bean.home.HomeBannerResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.GlideUtils;

import java.util.List;

class AdvertisementCallBack extends BaseUICallBack<HomeBannerResponse> {

    final HomeFragment fragment;

    AdvertisementCallBack(HomeFragment fragment, Class<HomeBannerResponse> responseClass) {
        super(responseClass);
        this.fragment = fragment;
    }

    @Override
    public void success(HomeBannerResponse response) {
        List<HomeBannerBean> homeBannerBeans = response.getData();
        if (homeBannerBeans == null || homeBannerBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < homeBannerBeans.size(); i++) {
            // Copying the item into a local gives each click listener its own item.
            HomeBannerBean homeBanner = homeBannerBeans.get(i);
            if (homeBannerBeans.get(i).getRank() == 1) {
                GlideUtils.load(fragment.getActivity(), fragment.ivShopOne, homeBannerBeans.get(i).getImg());
                fragment.ivShopOne.setOnClickListener(v -> fragment.onTypeIntent(homeBanner));
            }
            if (homeBannerBeans.get(i).getRank() == 2) {
                GlideUtils.load(fragment.getActivity(), fragment.ivShopTwo, homeBannerBeans.get(i).getImg());
                fragment.ivShopTwo.setOnClickListener(v -> fragment.onTypeIntent(homeBanner));
            }
            if (homeBannerBeans.get(i).getRank() == 3) {
                // The third image loads with the application instance as context, while the other
                // two use the fragment's activity.
                GlideUtils.load(App.getInstance(), fragment.ivShopThree, homeBannerBeans.get(i).getImg());
                fragment.ivShopThree.setOnClickListener(v -> fragment.onTypeIntent(homeBanner));
            }
        }
    }
}
