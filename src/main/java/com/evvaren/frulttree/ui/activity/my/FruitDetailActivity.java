/*
 * Shows one fruit holding passed in through the launching Intent, then refreshes its live count
 * and its sale and delivery lists from the server through getFruitInfo. The three action views
 * open the present, send and sale screens for a result. A RESULT_OK reply broadcasts an
 * OrderRefreshBus and fetches the details again, and confirming a delivery item through the
 * adapter callback also fetches them again. bean comes from the Intent and is needed before any
 * request, while account exists only after a successful fetch and gates sale.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.ExpressFruits;
import com.evvaren.frulttree.bean.frulttree.FruitBean;
import com.evvaren.frulttree.bean.frulttree.FruitDetailResponse;
import com.evvaren.frulttree.bean.frulttree.FruitInfo;
import com.evvaren.frulttree.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttree.bus.OrderRefreshBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.lobby.SaleFruitActivity;
import com.evvaren.frulttree.ui.adapter.SaleItemAdapter;
import com.evvaren.frulttree.ui.adapter.SendItemAdapter;
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class FruitDetailActivity extends BaseActivity implements SendItemAdapter.ClickListener {


    @BindView(R.id.iv_fruit_logo)
    ShapeImageView ivFruitLogo;
    @BindView(R.id.tv_fruit_name)
    TextView tvFruitName;
    @BindView(R.id.tv_fruit_content)
    TextView tvFruitContent;
    @BindView(R.id.tv_fruit_count)
    TextView tvFruitCount;
    @BindView(R.id.tv_fruit_time)
    MyItemTextView tvFruitTime;
    @BindView(R.id.tv_fruit_present)
    TextView tvFruitPresent;
    @BindView(R.id.tv_fruit_send)
    TextView tvFruitSend;
    @BindView(R.id.tv_fruit_sale)
    TextView tvFruitSale;
    @BindView(R.id.lv_sale)
    RecyclerView lvSale;
    @BindView(R.id.lv_send)
    RecyclerView lvSend;

    /**
     * Read from the Intent in initView; initData and getFruitInfo dereference it without a check,
     * so the Intent must carry it.
     */
    FruitBean bean;
    /**
     * Stays null until a fetch returns data, so sale does nothing until then.
     */
    UserFruitAccount account;

    SendItemAdapter sendItemAdapter;

    /**
     * One request code is shared by all three child screens, so onActivityResult cannot tell which
     * one finished and reloads in every case.
     */
    private final int REQUEST_CODE = 100;

    @Override
    protected int getLayout() {
        return R.layout.activity_fruit_detail;
    }

    @Override
    public void initView() {
        bean = getIntent().getParcelableExtra("");
        setCenterTitle("果实详情");
        MyUtils.pull(getRootView(), this);

        RefreshUtils.initList(this, lvSale, 8, R.color.bg_grey);
        RefreshUtils.initList(this, lvSend, 8, R.color.bg_grey);

    }

    @Override
    public void initData() {
        GlideUtils.load(this, ivFruitLogo, bean.getGoods().getGoodsLog());
        tvFruitName.setText(bean.getGoods().getGoodsName());
        tvFruitContent.setText(bean.getGoods().getGoodsDesc());
        // Shows the count carried by the Intent until getFruitInfo replaces it with the account's
        // count.
        tvFruitCount.setText(String.format("数量：%s斤", bean.getFruitNum()));
        tvFruitTime.setMsg(DateUtils.getYMDHM(bean.getPublishTime()));

        sendItemAdapter = new SendItemAdapter();
        sendItemAdapter.setClickListener(this);
        lvSend.setAdapter(sendItemAdapter);

        getFruitInfo();
    }


    @OnClick({R.id.tv_fruit_present, R.id.tv_fruit_sale, R.id.tv_fruit_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fruit_present:
                present();
                break;
            case R.id.tv_fruit_sale:
                sale();
                break;
            case R.id.tv_fruit_send:
                send();
                break;
        }
    }

    /**
     * Each call shows progress and hides it in onFinish. When the response has no data, the screen
     * keeps its previous values and account is left unchanged.
     */
    private void getFruitInfo() {
        showProgress();
        TreeFrultAPI.getFruitInfo(bean.getId(), new BaseUICallBack<FruitDetailResponse>(FruitDetailResponse.class) {
            @Override
            public void success(FruitDetailResponse response) {
                if (response.getData() == null) {
                    return;
                }
                account = response.getData().getUserFruitAccount();
                tvFruitCount.setText(String.format("数量：%s斤", account.getFruitNum()));
                // A count of zero or less hides all three actions; for example, a count of 0 after
                // selling everything leaves only the lists visible.
                if (account.getFruitNum() > 0) {
                    tvFruitPresent.setVisibility(View.VISIBLE);
                    tvFruitSend.setVisibility(View.VISIBLE);
                    tvFruitSale.setVisibility(View.VISIBLE);
                } else {
                    tvFruitPresent.setVisibility(View.GONE);
                    tvFruitSend.setVisibility(View.GONE);
                    tvFruitSale.setVisibility(View.GONE);
                }
                // The sale list gets a fresh adapter on each fetch, whereas the delivery adapter
                // is made once in initData and only has its data replaced, which keeps its click
                // listener.
                SaleItemAdapter adapter = new SaleItemAdapter();
                lvSale.setAdapter(adapter);
                adapter.setNewData(response.getData().getSaleFruits());
                sendItemAdapter.setNewData(response.getData().getExpressFruits());
            }


            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }


    public void present() {
        Intent intent = new Intent(this, PresentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void send() {
        Intent intent = new Intent(this, SendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void sale() {
        if (account == null) {
            return;
        }
        Intent intent = new Intent(this, SaleFruitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("", account);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // The OrderRefreshBus event lets the fruit list screen, which subscribes to it, reload
            // from its first page while this screen reloads its own details.
            RxBus.getDefault().post(new OrderRefreshBus());
            getFruitInfo();
        }
    }


    @Override
    public void sureOrder(ExpressFruits bean) {
        showProgress();
        TreeFrultAPI.fruitCheck(bean.getId(), 2, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                getFruitInfo();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
