/*
 * Shows the list of goods types. initView sets the title and prepares the RecyclerView. initData
 * asks HomeAPI for every goods type and fills a fresh GoodsTypeAdapter when the success callback
 * runs.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.HomeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.home.GoodsTypeResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.GoodsTypeAdapter;
import com.cq.hifrult.utils.RefreshUtils;

/**
 * package: com.cq.hifrult.ui.activity.home
 * desribe: 商城
 */

public class GoodsTypeActivity extends BaseActivity {

    @BindView(R.id.lv_type)
    RecyclerView lvType;

    @Override
    public void initView() {
        setCenterTitle("商城");
        RefreshUtils.initList(this, lvType, 4, R.color.bg_grey);

    }


    @Override
    public void initData() {
        HomeAPI.findAllGoodsType(new BaseUICallBack<GoodsTypeResponse>(GoodsTypeResponse.class) {
            @Override
            public void success(GoodsTypeResponse response) {
                // A new adapter is built for each successful response, so the list is replaced
                // rather than appended to, and nothing is shown until a response arrives.
                GoodsTypeAdapter adapter = new GoodsTypeAdapter();
                lvType.setAdapter(adapter);
                adapter.setNewData(response.getData());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_type;
    }

}
