/*
 * Collects the claimant's name and phone for an order of fruit trees, submits the order, then
 * hands off to payment. initView reads the goods info and the chosen size from the intent before
 * orderInfo fills the summary, the totals and the prefilled contact fields from them. Remark text
 * arrives through RxBus RemarkBean events into orderDes. create() sends orderDes together with the
 * order JSON from getOrder(). A successful reply with non-empty data opens PayStyleActivity with
 * that data and the total, and closes this screen.
 */
package com.cq.hifrult.ui.activity.attentation;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cq.hifrult.R;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.bean.user.User;
import com.cq.hifrult.bus.RemarkBean;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.PayStyleActivity;
import com.cq.hifrult.ui.fragment.goods.RemarkFragment;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.MyItemTextView;
import com.cq.hifrult.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitTreeOrderActivity extends BaseActivity {
    @BindView(R.id.tv_tree_buy_logo)
    ShapeImageView tvTreeBuyLogo;
    @BindView(R.id.tv_tree_buy_name)
    TextView tvTreeBuyName;
    @BindView(R.id.tv_tree_buy_area)
    TextView tvTreeBuyArea;
    @BindView(R.id.tv_tree_buy_price)
    TextView tvTreeBuyPrice;
    @BindView(R.id.tv_tree_buy_count)
    TextView tvTreeBuyCount;
    @BindView(R.id.tv_tree_allmoney)
    TextView tvTreeAllmoney;
    @BindView(R.id.tv_tree_order_name)
    EditText tvTreeOrderName;
    @BindView(R.id.tv_tree_order_phone)
    EditText tvTreeOrderPhone;
    @BindView(R.id.tv_invoice)
    MyItemTextView tvInvoice;
    @BindView(R.id.tv_remark)
    MyItemTextView tvRemark;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.tv_tree_order_allmoney)
    TextView tvTreeOrderAllmoney;
    @BindView(R.id.tv_tree_submit_order)
    TextView tvTreeSubmitOrder;
    /**
     * Goods info passed in by the detail screen. initView reads it once and orderInfo dereferences
     * it, so it must be present in the intent.
     */
    private GoodsInfoBean bean;
    /**
     * Selected size, carrying the count, unit price and id. The same values drive the displayed
     * totals, the order JSON and the amount passed to payment.
     */
    private GoodsSizeBean sizeBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_order_submit;
    }

    /**
     * Remark sent with the order. It stays empty until a RemarkBean event arrives, and each later
     * event overwrites it.
     */
    private String orderDes = "";

    @Override
    public void initView() {
        // Both extras must be read before orderInfo(), which dereferences them without null
        // checks.
        sizeBean = getIntent().getParcelableExtra("size");

        bean = getIntent().getParcelableExtra("");
        setCenterTitle("填写信息");
        MyUtils.pull(getRootView(),SubmitTreeOrderActivity.this);
        orderInfo();
    }

    private void orderInfo() {

        GlideUtils.load(this, tvTreeBuyLogo, bean.getShopGoods().getGoodsLog());
        tvTreeBuyName.setText(bean.getShopGoods().getGoodsName());
        tvTreeBuyArea.setText(String.format("果树区域：%s", bean.getTreeArea().getAreaName()));
        tvTreeBuyPrice.setText(MyUtils.getMoney(this, sizeBean.getPrice()));
        tvTreeBuyCount.setText("x" + sizeBean.getCount());
        // The total is count times unit price, formatted by MyUtils.getMoney; for example, 3 trees
        // at 100 give 300.
        String ddd = String.format("共%s棵果树 合计：%s", sizeBean.getCount(), MyUtils.getMoney(this, (sizeBean.getCount() * sizeBean.getPrice())));
        SpannableString spannableString = new SpannableString(ddd);
        // Colours the text from the first "￥" to the end, so only the money part turns yellow. The
        // formatted amount must contain that sign for indexOf to give a valid span start.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), ddd.indexOf("￥"), ddd.length(), 0);

        tvTreeAllmoney.setText(spannableString);
        String fff = String.format("合计：%s", MyUtils.getMoney(this, (sizeBean.getCount() * sizeBean.getPrice())));
        SpannableString spannableString1 = new SpannableString(fff);
        spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), fff.indexOf("￥"), fff.length(), 0);
        tvTreeOrderAllmoney.setText(spannableString1);

        // Prefills the contact fields from the logged-in user. The user can edit them, and
        // create() reads whatever the fields hold at submit time.
        User user = AuthManager.geteAuth().getUser().getUser();

        tvTreeOrderName.setText(user.getNickName());

        tvTreeOrderPhone.setText(user.getPhone());

    }

    @Override
    public void initData() {
        // Each RemarkBean is delivered on the main thread and overwrites orderDes. The
        // subscription is held in compositeDisposable with the activity's other subscriptions.
        Disposable bus =
                RxBus.getDefault()
                        .toFlowable(RemarkBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                                    orderDes = bean.getRemark();
                                }
                        );
        compositeDisposable.add(bus);

        Disposable bus1 =
                RxBus.getDefault()
                        .toFlowable(RemarkBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                                    orderDes = bean.getRemark();
                                }
                        );
        compositeDisposable.add(bus1);

    }

    @OnClick({R.id.tv_invoice, R.id.tv_remark, R.id.tv_pay_style, R.id.tv_tree_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice:
                break;
            case R.id.tv_remark:
                // Opens the remark dialog. orderDes changes only when a RemarkBean arrives on
                // RxBus, not from a return value here.
                RemarkFragment remarkFragment = new RemarkFragment();
                remarkFragment.show(getSupportFragmentManager(), "remarkFragment");
                break;
            case R.id.tv_pay_style:
                break;
            case R.id.tv_tree_submit_order:

                create();

                break;
        }
    }

    /**
     * Checks the name first, then the phone, and stops with a toast at the first empty one, so
     * each tap shows at most one message. No request is made unless both fields are filled.
     */
    private void create() {
        String name = tvTreeOrderName.getText().toString();
        String phone = tvTreeOrderPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mToast("认领人不能为空");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            mToast("手机号码不能为空");
            return;
        }
        showProgress();
        // Sends the order JSON, the remark, the name and the phone. The progress shown just before
        // this is hidden in onFinish.
        OrderAPI.createTree(getOrder(), orderDes, name, phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                mToast("提交成功");
                // The reply's data, as text, is what gets forwarded to the payment screen. An
                // empty value leaves the user on this screen after the success toast.
                String msg = baseResponse.getData().toString();

                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                Bundle bundle = new Bundle();

                bundle.putString("", msg);
                // The amount is recomputed from the size, so it matches the total shown on screen;
                // for example, count 2 at price 50 gives 100.0.
                bundle.putDouble("data",sizeBean.getCount() * sizeBean.getPrice());
                openActivity(PayStyleActivity.class, bundle);
                // Finishing removes this form from the back stack, so leaving the payment screen
                // does not return here.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Builds a one-element JSON array with the count and the size id as strings. For example,
     * count 2 and id 7 give an array holding one object with num "2" and sizeId "7".
     */
    private String getOrder() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("num", sizeBean.getCount() + "");
        map.put("sizeId", sizeBean.getId() + "");
        list.add(map);
        return JSONObject.toJSONString(list);
    }
}
