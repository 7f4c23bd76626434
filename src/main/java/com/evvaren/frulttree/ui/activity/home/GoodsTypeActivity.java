/*
 * Lists all goods categories. initView sets the title and prepares the RecyclerView through
 * RefreshUtils. initData fetches every category and, on success, installs a new GoodsTypeAdapter
 * filled with the response.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.HomeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.home.GoodsTypeResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.GoodsTypeAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;

/**
 * FileName: GoodsTypeActivity
 * Foundation：商品分类界面
 */
public class GoodsTypeActivity extends BaseActivity {

    @BindView(R.id.lv_type)
    RecyclerView lvType;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_type;
    }

    @Override
    public void initData() {
        // The adapter is created only inside the success callback, so the list stays without an
        // adapter until the request succeeds; there is no progress indicator or failure handling.
        HomeAPI.findAllGoodsType(new BaseUICallBack<GoodsTypeResponse>(GoodsTypeResponse.class) {
            @Override
            public void success(GoodsTypeResponse response) {
                GoodsTypeAdapter adapter = new GoodsTypeAdapter();
                lvType.setAdapter(adapter);
                adapter.setNewData(response.getData());
            }
        });
    }

    @Override
    public void initView() {
        setCenterTitle("分类商城");
        RefreshUtils.initList(this, lvType, 4, R.color.bg_grey);
    }
}
