package com.evvaren.frulttree.bean.home;

import com.evvaren.frulttree.bean.BaseListResponse;

/**
 * List reply whose entries are HomeBannerBean items.
 */
public class HomeBannerResponse extends BaseListResponse<HomeBannerBean> {
}
