/*
 * Shows a flash-sale screen: a horizontal strip of time slots above a list of goods for the
 * selected slot. initData makes one request, and its success callback builds fresh adapters for
 * both lists and checks the first slot. Tapping a slot moves the check flag and swaps the goods
 * list. A progress indicator is shown before the request and hidden in onFinish.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.goods.SeckillBean;
import com.evvaren.frulttree.bean.goods.SeckillResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.SeckillAdapter;
import com.evvaren.frulttree.ui.adapter.TimeAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BaseActivity {


    @BindView(R.id.lv_time)
    RecyclerView lvTime;
    @BindView(R.id.lv_seckill)
    RecyclerView lvSeckill;
    @BindView(R.id.smart_seckill)
    SmartRefreshLayout smartSeckill;

    @Override
    protected int getLayout() {
        return R.layout.activity_seckill;
    }

    @Override
    public void initView() {
        setCenterTitle("限时秒杀");
        MyUtils.pull(smartSeckill, this, 42);
        RefreshUtils.initList(this, lvSeckill, 0, R.color.white);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Only the time strip scrolls horizontally; the goods list gets its setup from
        // RefreshUtils.initList.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        lvTime.setLayoutManager(manager);
    }

    @Override
    public void initData() {

        getSeckill();
    }


    private void getSeckill() {
        showProgress();
        TreeAPI.getSpecialGoodsList(new BaseUICallBack<SeckillResponse>(SeckillResponse.class) {
            @Override
            public void success(SeckillResponse response) {
                // With null data, neither list gets an adapter and the screen stays empty.
                if (response.getData() == null)
                    return;
                SeckillAdapter adapter = new SeckillAdapter();
                lvSeckill.setAdapter(adapter);
                List<SeckillBean.GoodsListBean> listBeans = new ArrayList<>();
                // An empty slot list leaves the goods adapter with an empty list and no slot
                // checked.
                if (response.getData().size() > 0) {
                    // The first slot is flagged before TimeAdapter is given the data, so it
                    // appears selected on first draw.
                    response.getData().get(0).setCheck(true);
                    listBeans.addAll(response.getData().get(0).getGoodsList());
                }
                adapter.setNewData(listBeans);
                TimeAdapter adapter1 = new TimeAdapter();
                lvTime.setAdapter(adapter1);
                adapter1.setNewData(response.getData());
                // The listener works on the captured response. For example, tapping position 2 of
                // 4 slots unchecks slots 0, 1 and 3, checks slot 2, and shows slot 2's goods.
                adapter1.setOnItemClickListener((adapter2, view, position) -> {
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (i == position)
                            response.getData().get(i).setCheck(true);
                        else
                            response.getData().get(i).setCheck(false);
                    }
                    // The whole strip is redrawn because both the old and the new slot changed.
                    adapter1.notifyDataSetChanged();
                    adapter.setNewData(response.getData().get(position).getGoodsList());
                });
            }

            @Override
            public void onFinish() {
                // The progress indicator started in getSeckill is hidden here rather than in
                // success, so an early return still clears it.
                super.onFinish();
                hideProgress();
            }
        });
    }


}
