/*
 * Lists the product's reviews in a pull-to-refresh list, filtered by a grade chosen with radio
 * buttons. The grade lives in status, which the radio listener sets before each request. Every
 * fetch, whether the first load, a button change or a pull-down, goes through getEvalute. It asks
 * for the whole filtered list for the goods id and swaps in a fresh adapter.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.tree.EvaluteResponse;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.EvaluteAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EvaluteFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.rb_bad)
    RadioButton rbBad;
    @BindView(R.id.rg_evalute)
    RadioGroup rgEvalute;
    @BindView(R.id.lv_evalute)
    RecyclerView lvEvalute;
    @BindView(R.id.smart_evalute)
    SmartRefreshLayout smartEvalute;

    GoodsInfoBean bean;
    /**
     * -1 asks for every grade; it is the starting filter and the one the all button restores.
     */
    private int status = -1;

    @Override
    protected void initView(View v) {
        bean = getArguments().getParcelable("");
    }

    @Override
    protected void initData() {
        RefreshUtils.initList(getActivity(), lvEvalute);
        MyUtils.pull(smartEvalute, getActivity(), 120);
        smartEvalute.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off, so the layout only triggers onRefresh and the list is never
        // fetched page by page.
        smartEvalute.setEnableLoadMore(false);
        // The first load uses the starting status, so it shows all reviews until a button is
        // checked.
        getEvalute();
        rgEvalute.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_all) {
                status = -1;
            } else if (checkedId == R.id.rb_goods) {
                status = 1;
            } else if (checkedId == R.id.rb_middle) {
                // The grades the evaluation screen sends: good 1, middle 2, bad 3.
                status = 2;
            } else if (checkedId == R.id.rb_bad) {
                status = 3;
            }
            // Any change of selection refetches at once with the new status; the old list stays on
            // screen until the reply arrives.
            getEvalute();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_evalute;
    }

    private void getEvalute() {
        TreeAPI.showByGoodsId(bean.getShopGoods().getId(), status, new BaseUICallBack<EvaluteResponse>(EvaluteResponse
                .class) {
            @Override
            public void success(EvaluteResponse response) {
                // A new adapter is built for each reply, so results replace what was shown rather
                // than append to it.
                EvaluteAdapter adapter = new EvaluteAdapter();
                lvEvalute.setAdapter(adapter);
                adapter.replaceData(response.getData().getRecords());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-down animation started by onRefresh once the request is over.
                smartEvalute.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getEvalute();
    }

}
