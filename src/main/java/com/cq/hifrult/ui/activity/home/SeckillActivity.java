/*
 * Shows flash-sale goods grouped by time slot, with a horizontal list of slots on top and the
 * goods of the selected slot below. getSeckill loads all slots in one request. On success it
 * builds both adapters, marks the first slot as selected and shows its goods, and a tap on a slot
 * moves the selection and swaps in that slot's goods.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.goods.SeckillBean;
import com.cq.hifrult.bean.goods.SeckillResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.SeckillAdapter;
import com.cq.hifrult.ui.adapter.TimeAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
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
        // Horizontal orientation makes the time slots scroll sideways above the goods list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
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
                if (response.getData() == null) {
                    return;
                }
                // Both adapters are created anew on each successful load, replacing any earlier
                // ones.
                SeckillAdapter seckillAdapter = new SeckillAdapter();
                lvSeckill.setAdapter(seckillAdapter);
                List goodsBeans = new ArrayList<>();
                // With no slots, the goods list is set to empty and no slot is marked as selected.
                if (response.getData().size() > 0) {
                    ((SeckillBean) response.getData().get(0)).setCheck(true);
                    goodsBeans.addAll(((SeckillBean) response.getData().get(0)).getGoodsList());
                }
                seckillAdapter.setNewData(goodsBeans);

                TimeAdapter timeAdapter = new TimeAdapter();
                lvTime.setAdapter(timeAdapter);
                timeAdapter.setNewData(response.getData());
                // The click handler edits the same response list the time adapter shows, so the
                // refreshed slot list displays the new check flags; tapping position 2 checks slot
                // 2, unchecks every other slot and shows slot 2's goods.
                timeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (i == position) {
                            ((SeckillBean) response.getData().get(i)).setCheck(true);
                        } else {
                            ((SeckillBean) response.getData().get(i)).setCheck(false);
                        }
                    }
                    timeAdapter.notifyDataSetChanged();
                    seckillAdapter.setNewData(((SeckillBean) response.getData().get(position)).getGoodsList());
                });

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress indicator shown before the request.
                hideProgress();
            }
        });
    }


}
