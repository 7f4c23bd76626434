/*
 * Lists buyers' evaluations of one goods item and lets the user filter them by grade with a radio
 * group. The goods bean comes from the arguments in initView; initData sets up the list and
 * pull-to-refresh, then fetches once. Each grade change and each pull refresh calls getEvalute
 * again with the current status, which stays -1 for all grades until a button picks another.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.tree.EvaluteResponse;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.EvaluteAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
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
     * Grade filter sent with each request; -1 asks for all evaluations.
     */
    private int status = -1;

    @Override
    protected void initView(View view) {
        bean = getArguments().getParcelable("");

    }

    @Override
    protected void initData() {
        RefreshUtils.initList(getActivity(), lvEvalute);

        MyUtils.pull(smartEvalute, getActivity(), 120);

        smartEvalute.setOnRefreshLoadMoreListener(this);
        // Only refresh is enabled, so each fetch reloads the whole list for the current grade and
        // no paging happens.
        smartEvalute.setEnableLoadMore(false);

        getEvalute();

        // i is the checked button's id; an id outside the four buttons keeps the previous status.
        rgEvalute.setOnCheckedChangeListener((radioGroup, i) -> {
            // The grades the evaluation screen sends: rb_goods 1, rb_middle 2, rb_bad 3.
            status = i == R.id.rb_all ? -1 :
                    i == R.id.rb_goods ? 1 :
                            i == R.id.rb_middle ? 2 :
                                    i == R.id.rb_bad ? 3 : status;

            getEvalute();
        });
    }

    private void getEvalute() {
        // Reads bean, so initView must have run first; the goods id and the status select which
        // evaluations come back.
        TreeAPI.showByGoodsId(bean.getShopGoods().getId(),status, new BaseUICallBack<EvaluteResponse>(EvaluteResponse.class) {
            @Override
            public void success(EvaluteResponse response) {
                // A fresh adapter per response replaces whatever list the previous filter showed.
                EvaluteAdapter evaluteAdapter = new EvaluteAdapter();
                lvEvalute.setAdapter(evaluteAdapter);

                evaluteAdapter.replaceData(response.getData().getRecords());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh indicator is stopped in the finish callback rather than in success.
                smartEvalute.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        getEvalute();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_evalute;
    }
}
