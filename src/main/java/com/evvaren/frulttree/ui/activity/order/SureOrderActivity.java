/*
 * Drives the order confirmation screen. It reads the items, shop id, tree, goods and order type
 * from the launching Intent, shows the items in a list, and loads the default delivery address.
 * getMoney recomputes the payable total whenever the freight or the coupon changes, and stores it
 * in payMoney and goodNum for the submit paths. The address and the remark can also arrive as
 * RxBus events, and the coupon comes back through onActivityResult. On submit, one of three create
 * calls is chosen by type. On success the screen opens PayStyleActivity with the returned id and
 * payMoney, then closes itself.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.AddressAPI;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.goods.GoodsListBean;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.bean.user.ConfigResponse;
import com.evvaren.frulttree.bean.user.Coupon;
import com.evvaren.frulttree.bean.user.DefaultAddressResponse;
import com.evvaren.frulttree.bus.RemarkBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.PayStyleActivity;
import com.evvaren.frulttree.ui.activity.my.CouponActivity;
import com.evvaren.frulttree.ui.adapter.GoodsAdapter;
import com.evvaren.frulttree.ui.fragment.goods.InvoiceFragment;
import com.evvaren.frulttree.ui.fragment.goods.RemarkFragment;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.MyItemTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SureOrderActivity extends BaseActivity {

    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.tv_address_username)
    TextView tvAddressUsername;

    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;

    @BindView(R.id.tv_address_address)
    TextView tvAddressAddress;

    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;

    @BindView(R.id.tv_order_delivery)
    MyItemTextView tvOrderDelivery;

    @BindView(R.id.tv_order_coupon)
    MyItemTextView tvOrderCoupon;
    @BindView(R.id.tv_order_invoice)
    MyItemTextView tvOrderInvoice;
    @BindView(R.id.tv_order_remark)
    MyItemTextView tvOrderRemark;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;

    /**
     * Items being ordered, taken from the Intent. getMoney, getOrder and the coupon click all
     * iterate it without a null check, so it must be present. For each item, only its first goods
     * size supplies the price and the size id.
     */
    List<TreeBean> list;

    /**
     * Stays 0 when no coupon has been picked. It is copied from coupon only at submit time.
     */
    private int couponId = 0;
    /**
     * Remark text sent with every create call. It is replaced by RemarkBean bus events and is
     * empty when none was entered.
     */
    private String orderDes = "";

    /**
     * Shipping cost. getMoney adds it only when the subtotal is below packagePrice. It starts from
     * shared preferences and may be replaced by the server value from getFreight.
     */
    private double freight;

    private GoodsListBean goodsListBean;
    private TreeBean treeBean;
    private int shopId;
    /**
     * Chooses the submit path in onViewClicked: 1 goes to createSeckill, 5 to createFruit, and any
     * other value to create. Type 1 also hides the coupon row.
     */
    private int type;

    @Override
    public void initView() {
        setCenterTitle("填写订单");
        MyUtils.pull(getRootView(), this);
    }

    @Override
    public void initData() {
        shopId = getIntent().getIntExtra("shopId", 0);
        treeBean = getIntent().getParcelableExtra("tree");
        goodsListBean = getIntent().getParcelableExtra("goods");
        type = getIntent().getIntExtra("type", 0);
        // The list must be set up before the adapter is attached and filled below.
        RefreshUtils.initList(this, lvGoods);
        list = getIntent().getParcelableArrayListExtra("");
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        lvGoods.setAdapter(goodsAdapter);
        goodsAdapter.replaceData(list);
        getDefaultAddress();
        rxBus();
        // The preference values are parsed with Double.valueOf, so each must hold numeric text.
        // packagePrice is the subtotal at which freight is waived.
        freight = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "freight"));
        packagePrice = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "package"));
        // A stored freight of zero is treated as not yet loaded. The total is computed at once,
        // and getMoney runs again from the callback once the server value is fetched.
        if (freight == 0) {
            getMoney();
            getFreight();
        }else {
            getMoney();
        }
        // Hiding the coupon row for type 1 means a seckill order normally keeps couponId at 0.
        if (type == 1) {
            tvOrderCoupon.setVisibility(View.GONE);
        } else if (type == 5) {
            tvOrderCoupon.setVisibility(View.VISIBLE);
        } else {
            tvOrderCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivery address sent with each order. It is null until the default address loads or one is
     * picked, and every create path refuses to submit while it is null.
     */
    AddressBean address;

    private void rxBus() {
        // A picked address replaces the current one and rewrites the three address views. Events
        // are observed on the main thread because the handler touches views.
        Disposable subscribe = RxBus.getDefault().toFlowable(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    SureOrderActivity.this.address = bean;
                    tvAddressUsername.setText(bean.getName());
                    tvAddressPhone.setText(bean.getPhone());
                    tvAddressAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAddress());
                });
        // Both bus subscriptions are added to compositeDisposable so they can be disposed
        // together.
        compositeDisposable.add(subscribe);

        // A remark event only stores the text; the remark row's display is not changed here.
        subscribe = RxBus.getDefault().toFlowable(RemarkBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean ->
                        orderDes = bean.getRemark());
        compositeDisposable.add(subscribe);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sure_order;
    }

    /**
     * Ties the coupon picker's result to the check in onActivityResult.
     */
    private final int REQUEST_CODE = 100;

    @OnClick({R.id.tv_order_delivery, R.id.tv_order_coupon, R.id.tv_order_invoice, R.id.tv_order_remark, R.id.tv_pay_style, R.id.tv_submit_order, R.id.rl_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_delivery:
                break;
            case R.id.tv_order_coupon:
                // The pre-discount subtotal uses the same per-item formula as getMoney. For
                // example, 2 items at 12.5 and 1 at 10 give 35. Freight and the current coupon are
                // left out of this amount.
                double subtotal = 0;
                for (TreeBean bean : list) {
                    subtotal += bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum();
                }
                Intent intent = new Intent(this, CouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("money", subtotal);
                bundle.putInt("shopId", shopId);
                bundle.putBoolean("", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_order_invoice:
                new InvoiceFragment().show(getSupportFragmentManager() , "invoiceFragment");
                break;
            case R.id.tv_order_remark:
                new RemarkFragment().show(getSupportFragmentManager(),"remarkFragment");
                break;
            case R.id.tv_pay_style:
                break;
            case R.id.tv_submit_order:
                // The order type fixed at launch decides which server endpoint receives the order.
                if(type == 1){
                    createSeckill();
                }else if(type == 5){
                    createFruit();
                }else {
                    create();
                }
                break;
            case R.id.rl_select_address:
                // No result is awaited here; the AddressBean bus subscription is what updates the
                // address.
                openActivity(AddressActivity.class);
                break;
        }
    }

    private void getDefaultAddress() {
        AddressAPI.defaultAddress(new BaseUICallBack<DefaultAddressResponse>(DefaultAddressResponse.class) {
            @Override
            public void success(DefaultAddressResponse response) {
                // With no default address on the server, address stays null and submitting shows
                // the select-address prompt.
                if (response.getData() == null) {
                    return;
                }
                address = response.getData();
                tvAddressUsername.setText(address.getName());
                tvAddressPhone.setText(address.getPhone());
                tvAddressAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
            }
        });
    }

    /**
     * Fetches freight from the server. This runs only when the stored value was zero. A response
     * with no data keeps the current freight, and the total is recomputed either way.
     */
    private void getFreight(){
        UserAPI.getFreight(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if(response.getData() != null){
                    freight = Double.valueOf(response.getData().getValue());
                }
                tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(SureOrderActivity.this, freight)));
                getMoney();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private double couponMoney = 0.00;
    private double packagePrice = 0.00;

    /**
     * Computes the payable total and stores it in payMoney and goodNum, which the submit paths
     * later send. Free shipping applies once the subtotal reaches packagePrice. For example, with
     * a subtotal of 50, a threshold of 59, freight of 8 and a coupon of 5, the total is 50 + 8 - 5
     * = 53. With a subtotal of 60 it is 60 - 5 = 55.
     */
    private void getMoney(){
        double subtotal = 0;
        int num = 0;
        for (TreeBean bean : list) {
            subtotal += bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum();
            num = num + bean.getGoodsNum();
        }
        double total;

        // The subtotal is compared before the coupon is subtracted, so the discount cannot push an
        // order back below the free-shipping threshold.
        if(subtotal >= packagePrice){
            total = subtotal - couponMoney;
            tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(this, 0)));
        }else {
            total = subtotal + freight - couponMoney;
            tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(this, freight)));
        }
        goodNum = num;
        String format = String.format("共%s件商品 合计：%s", num, MyUtils.getMoney(this, total));
        SpannableString spannableString = new SpannableString(format);
        // The yellow span runs from the first ￥ sign to the end. The formatted amount must contain
        // that sign, or indexOf returns -1 and setSpan rejects the range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), format.indexOf("￥"), format.length(), 0);
        tvGoodsAllMoney.setText(spannableString);
        String format1 = String.format(String.format("合计：%s", MyUtils.getMoney(this, total)));
        spannableString = new SpannableString(format1);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), format1.indexOf("￥"), format1.length(), 0);
        tvAllMoney.setText(spannableString);
        payMoney = total;
    }

    /**
     * Submits a normal order built from every item in list via getOrder. The toast appears on any
     * success, but the pay screen opens only when the response carries a non-empty id.
     */
    public void create() {
        if (address == null) {
            mToast("请选择收货地址");
            return;
        }
        if(coupon != null){
            couponId = coupon.getId();
        }
        showProgress();
        // The progress shown above is hidden in onFinish rather than in success.
        OrderAPI.create(address.getId(), couponId, 1, getOrder(), orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功");
                if (response.getData() == null) {
                    return;
                }
                // The new order's id is taken from the response data's string form and passed to
                // the pay screen under an empty key.
                String id = response.getData().toString();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("", id);
                bundle.putDouble("data", payMoney);
                openActivity(PayStyleActivity.class, bundle);
                // Finishing removes this screen, so returning from payment does not land back on a
                // submitted order.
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
     * Submits a seckill order for the single goods item from the Intent. It sends goodsListBean's
     * id and size id with goodNum, the total quantity computed by getMoney, instead of the
     * getOrder JSON. goodsListBean must be set for type 1.
     */
    public void createSeckill() {
        if (address == null) {
            mToast("请选择收货地址");
            return;
        }
        if(coupon != null){
            couponId = coupon.getId();
        }
        showProgress();
        OrderAPI.createSeckill(address.getId(), couponId, 2, goodsListBean.getId(), goodsListBean.getSizeId(), goodNum, orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功");
                if (response.getData() == null) {
                    return;
                }
                String id = response.getData().toString();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("", id);
                bundle.putDouble("data", payMoney);
                openActivity(PayStyleActivity.class, bundle);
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
     * Submits a sale-fruit order. It sends the getOrder JSON plus the sale fruit id from the tree
     * passed in the Intent, so treeBean and its sale fruit must be present for type 5.
     */
    public void createFruit() {
        if (address == null) {
            mToast("请选择收货地址");
            return;
        }
        if(coupon != null){
            couponId = coupon.getId();
        }
        showProgress();
        TreeFrultAPI.createSaleFruit(address.getId(), couponId, getOrder(), treeBean.getSaleFruit().getId(), orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("提交成功");
                if (response.getData() == null) {
                    return;
                }
                String id = response.getData().toString();
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("", id);
                bundle.putDouble("data", payMoney);
                openActivity(PayStyleActivity.class, bundle);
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
     * Both values are written only by getMoney and read by the submit paths. They stay 0 until
     * getMoney has run, which initData guarantees.
     */
    private double payMoney = 0;
    private int goodNum = 0;

    /**
     * Serialises list as a JSON array with one object per item, holding num and sizeId as strings.
     * For example, 2 of size 7 gives [{"num":"2","sizeId":"7"}]; key order inside each object
     * follows HashMap and may vary.
     */
    private String getOrder() {
        List<Map<String, String>> s = new ArrayList<>();
        Map<String, String> map;
        for (TreeBean bean : list) {
            map = new HashMap<>();
            map.put("num", bean.getGoodsNum() + "");
            map.put("sizeId", bean.getGoodsSize().get(0).getId() + "");
            s.add(map);
        }
        return JSONObject.toJSONString(s);
    }

    private Coupon coupon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the coupon picker is used. The coupon's name fills the row and
        // its discount is subtracted through getMoney, so a new pick replaces the earlier discount
        // rather than adding to it.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            coupon = data.getParcelableExtra("");
            tvOrderCoupon.setMsg(coupon.getCouponName());
            couponMoney = coupon.getDiscount();
            getMoney();
        }
    }
}
