/*
 * Order form for claiming fruit trees: it shows the goods, area, unit price, count and total from
 * the GoodsInfoBean and GoodsSizeBean in its intent, and prefills name and phone from the
 * logged-in user. It keeps an optional remark received over RxBus. Submitting checks name and
 * phone, sends the order through OrderAPI.createTree and, on success, passes the returned order id
 * and the total to PayStyleActivity. Both beans must arrive in the intent, since orderInfo reads
 * them without null checks.
 */
package com.evvaren.frulttree.ui.activity.attentation;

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
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bus.RemarkBean;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.fragment.goods.RemarkFragment;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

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
    private GoodsInfoBean bean;
    /**
     * Starts empty so an order without a remark still sends a non-null description.
     */
    private String orderDes = "";
    private GoodsSizeBean sizeBean;

    @Override
    public void initView() {
        // Both extras must be read before orderInfo runs, because it uses them straight away.
        sizeBean = getIntent().getParcelableExtra("size");
        bean = getIntent().getParcelableExtra("");
        setCenterTitle("填写信息");
        MyUtils.pull(getRootView(), this);
        orderInfo();
    }

    private void orderInfo() {
        GlideUtils.load(this, tvTreeBuyLogo, bean.getShopGoods().getGoodsLog());
        tvTreeBuyName.setText(bean.getShopGoods().getGoodsName());
        tvTreeBuyArea.setText(String.format("果树区域：%s", bean.getTreeArea().getAreaName()));
        tvTreeBuyPrice.setText(MyUtils.getMoney(this, sizeBean.getPrice()));
        tvTreeBuyCount.setText("x" + sizeBean.getCount());

        // The total is count times unit price, e.g. 3 trees at 99.5 give 298.5, formatted by
        // MyUtils.getMoney.
        String format = String.format(String.format("共%s棵果树 合计：%s", sizeBean.getCount(), MyUtils.getMoney(this, sizeBean.getCount() * sizeBean.getPrice())));
        SpannableString spannable = new SpannableString(format);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow));
        // The yellow span runs from the first ￥ to the end of the text, so it relies on the
        // getMoney output containing that sign; only the amount is colored, not the label before
        // it.
        spannable.setSpan(span, format.indexOf("￥"), format.length(), 0);
        tvTreeAllmoney.setText(spannable);

        String format2 = String.format(String.format("合计：%s", MyUtils.getMoney(this, sizeBean.getCount() * sizeBean.getPrice())));
        SpannableString spannable2 = new SpannableString(format2);
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow));
        spannable2.setSpan(span2, format2.indexOf("￥"), format2.length(), 0);
        tvTreeOrderAllmoney.setText(spannable2);

        // Name and phone are only defaults; create reads whatever the EditTexts hold when submit
        // is tapped.
        User user = AuthManager.geteAuth().getUser().getUser();
        tvTreeOrderName.setText(user.getNickName());
        tvTreeOrderPhone.setText(user.getPhone());
    }

    @Override
    public void initData() {
        // Every RemarkBean posted on the bus replaces orderDes, so the latest remark wins. Results
        // are observed on the main thread and kept in compositeDisposable with the activity's
        // other subscriptions.
        Disposable disposable = RxBus.getDefault().toFlowable(RemarkBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remarkBean -> {
                    orderDes = remarkBean.getRemark();
                });
        compositeDisposable.add(disposable);

        Disposable disposable2 = RxBus.getDefault().toFlowable(RemarkBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remarkBean -> {
                    orderDes = remarkBean.getRemark();
                });
        compositeDisposable.add(disposable2);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_order_submit;
    }


    @OnClick({R.id.tv_invoice, R.id.tv_remark, R.id.tv_pay_style, R.id.tv_tree_submit_order})
    public void onViewClicked(View view) {
        // Only the remark and submit rows act here; other ids fall through the switch.
        switch (view.getId()) {
            case R.id.tv_remark:
                new RemarkFragment().show(getSupportFragmentManager(), "remarkFragment");
                break;
            case R.id.tv_tree_submit_order:
                create();
                break;
        }
    }

    private void create() {
        String name = tvTreeOrderName.getText().toString();
        String phone = tvTreeOrderPhone.getText().toString();
        // Only emptiness is checked; no phone number format is enforced here.
        if (TextUtils.isEmpty(name)) {
            mToast("认领人不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mToast("手机号码不能为空");
            return;
        }
        // Progress is shown only after both checks pass, and it is hidden again in onFinish.
        showProgress();

        String order = getOrder();
        OrderAPI.createTree(order, orderDes, name, phone, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse o) {
                mToast("提交成功");
                // The returned data is the new order id that PayStyleActivity then pays against.
                String data = o.getData().toString();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("", data);
                // The amount passed on is computed locally from sizeBean as count times price, the
                // same total this screen shows.
                bundle.putDouble("data", sizeBean.getCount() * sizeBean.getPrice());
                openActivity(PayStyleActivity.class, bundle);
                // Finishing removes the form, so back from the cashier does not return to it.
                finish();
            }

            @Override
            public void onFinish() {
                // Hides the progress dialog opened before the request once the callback finishes.
                super.onFinish();
                hideProgress();
            }
        });

    }

    /**
     * Builds the items JSON for createTree as a one-element array whose map holds num and sizeId
     * as strings; e.g. count 2 and id 15 give num "2" and sizeId "15".
     */
    private String getOrder() {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("num", "" + sizeBean.getCount());
        map.put("sizeId", "" + sizeBean.getId());
        list.add(map);

        return JSONObject.toJSONString(list);
    }
}
