/*
 * Fills an order-confirmation screen from intent extras: it shows the item list, loads a default
 * shipping address, and listens on the bus for address and remark changes. getMoney builds the
 * item count and total from the items, freight, free-shipping threshold and coupon discount. It
 * runs once freight is known, either from shared preferences or from a server call, and again
 * after a coupon is picked. Submitting branches on type to one of three create methods. Each one
 * requires an address, posts the order, and on a non-empty result opens the payment screen with
 * that result and the last computed total, then finishes.
 */
package com.cq.hifrult.ui.activity.order;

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
import com.cq.hifrult.R;
import com.cq.hifrult.api.AddressAPI;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.api.TreeFrultAPI;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.goods.GoodsListBean;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bean.user.AddressBean;
import com.cq.hifrult.bean.user.ConfigResponse;
import com.cq.hifrult.bean.user.Coupon;
import com.cq.hifrult.bean.user.DefaultAddressResponse;
import com.cq.hifrult.bus.RemarkBean;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.PayStyleActivity;
import com.cq.hifrult.ui.activity.my.CouponActivity;
import com.cq.hifrult.ui.adapter.GoodsAdapter;
import com.cq.hifrult.ui.fragment.goods.InvoiceFragment;
import com.cq.hifrult.ui.fragment.goods.RemarkFragment;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.MyItemTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SureOrderActivity extends BaseActivity
{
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
    @BindView(R.id.tv_goods_all_money)
    TextView tvGoodsAllMoney;
    @BindView(R.id.tv_order_invoice)
    MyItemTextView tvOrderInvoice;
    @BindView(R.id.tv_order_remark)
    MyItemTextView tvOrderRemark;
    @BindView(R.id.tv_pay_style)
    MyItemTextView tvPayStyle;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    //优惠券id，0为不使用
    private int couponId = 0;
    //订单留言
    private String orderDes = "";
    //总金额
    private double ationMoney = 0;
    //总商品件数
    private int goodNum = 0;
    //快递费用
    private double freight;
    //订单类型 1秒杀商品，5果树
    private int type;

    /**
     * Read only by createSeckill, which sends its id and sizeId instead of the item list.
     */
    private GoodsListBean goodsListBean;
    //选择优惠券返回code
    private final int RESULT_CODE = 100;
    //优惠券返回的金额
    private double couponMoney = 0;
    //配置的包邮金额
    private double packagePrice = 0;
    //果树
    private TreeBean treeBean;
    //店面id
    private int shopId;
    /**
     * Items shown and priced; pricing, coupon subtotal and the order JSON all use the first entry
     * of each item's goods size list.
     */
    List<TreeBean> list;
    /**
     * Set by the default-address load or by a bus event; while null, every submit path stops with
     * a toast.
     */
    AddressBean address;
    /**
     * Coupon returned by the coupon screen; its id is copied into couponId only at submit time.
     */
    private Coupon coupon;

    @Override
    protected int getLayout()
    {
        return R.layout.activity_sure_order;
    }

    @Override
    public void initView()
    {
        setCenterTitle("填写订单");
        MyUtils.pull(getRootView(), this);
    }

    @Override
    public void initData()
    {
        // A missing type reads as 0, which takes the general branch both for coupon visibility and
        // for submission.
        shopId = getIntent().getIntExtra("shopId", 0);
        treeBean = getIntent().getParcelableExtra("tree");
        goodsListBean = getIntent().getParcelableExtra("goods");
        type = getIntent().getIntExtra("type", 0);

        RefreshUtils.initList(this, lvGoods);
        list = getIntent().getParcelableArrayListExtra("");
        GoodsAdapter gadapter = new GoodsAdapter();
        lvGoods.setAdapter(gadapter);
        // The adapter is filled from the same list that getMoney and getOrder iterate.
        gadapter.replaceData(list);
        getDefaultAddress();
        rxBus();
        // An empty stored freight counts as 0; Double.valueOf throws NumberFormatException on
        // non-numeric text.
        String freigh = MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "freight");
        if (TextUtils.isEmpty(freigh))
        {
            freight = 0.00d;
        } else
        {
            freight = Double.valueOf(freigh);
        }
        freigh = MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "package");
        // Like freight, an empty "package" value leaves packagePrice at 0.
        if (!TextUtils.isEmpty(freigh))
        {
            packagePrice = Double.valueOf(freigh);
        }
        // Zero freight, whether missing or stored as 0, triggers a server fetch whose success
        // calls getMoney; otherwise totals are computed right away.
        if (freight == 0.00d)
        {
            getFreight();
        } else
        {
            getMoney();
        }
        // The coupon row is hidden only for type 1; type 5 and every other type show it.
        if (type == 1)
        {
            tvOrderCoupon.setVisibility(View.GONE);
        } else if (type == 5)
        {
            tvOrderCoupon.setVisibility(View.VISIBLE);
        } else
        {
            tvOrderCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both subscriptions are kept in compositeDisposable. An address event replaces address and
     * refreshes the three address views. A remark event only replaces orderDes, which the next
     * submit sends; nothing on screen changes.
     */
    private void rxBus()
    {
        Disposable disposable = RxBus.getDefault().toFlowable(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(addressBean ->
                {
                    this.address = addressBean;
                    tvAddressUsername.setText(address.getName());
                    tvAddressPhone.setText(address.getPhone());
                    tvAddressAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
                });
        compositeDisposable.add(disposable);
        Disposable disposable3 = RxBus.getDefault().toFlowable(RemarkBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(remark -> orderDes = remark.getRemark());
        compositeDisposable.add(disposable3);
    }

    @OnClick({R.id.rl_select_address, R.id.tv_order_delivery, R.id.tv_order_coupon, R.id.tv_order_invoice, R.id.tv_order_remark, R.id.tv_pay_style, R.id.tv_submit_order})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_select_address:
                //选择地址
                openActivity(AddressActivity.class);
                break;

            // Subtotal of price times quantity, without freight or discount, e.g. items 2×30 and
            // 1×20 give 80. The chosen coupon comes back in onActivityResult under RESULT_CODE.
            case R.id.tv_order_coupon:
                //优惠券
                double money = 0;
                for (TreeBean bean : list)
                {
                    money += bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum();
                }
                Intent intent = new Intent(SureOrderActivity.this, CouponActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("money", money);
                bundle.putInt("shopId", shopId);
                bundle.putBoolean("", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, RESULT_CODE);
                break;

            case R.id.tv_order_invoice:
                //发票
                InvoiceFragment invoiceFragment = new InvoiceFragment();
                invoiceFragment.show(getSupportFragmentManager(), "invoiceFragment");
                break;

            case R.id.tv_order_remark:
                //订单备注
                RemarkFragment remarkFragment = new RemarkFragment();
                remarkFragment.show(this.getSupportFragmentManager(), "remarkFragment");
                break;

            // Type 1 goes to createSeckill, type 5 to createFruit, and any other value to create.
            case R.id.tv_submit_order:
                // 提交
                if (type == 1)
                {
                    createSeckill();
                } else if (type == 5)
                {
                    createFruit();
                } else
                {
                    create();
                }
                break;
        }
    }

    private void getDefaultAddress()
    {
        AddressAPI.defaultAddress(new BaseUICallBack<DefaultAddressResponse>(DefaultAddressResponse.class)
        {
            @Override
            public void success(DefaultAddressResponse response)
            {
                // With no default address, address stays null until a bus event supplies one.
                if (response.getData() == null)
                {
                    return;
                }
                address = response.getData();
                tvAddressUsername.setText(address.getName());
                tvAddressPhone.setText(address.getPhone());
                tvAddressAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
            }
        });
    }

    private void getFreight()
    {
        UserAPI.getFreight(new BaseUICallBack<ConfigResponse>(ConfigResponse.class)
        {
            @Override
            public void success(ConfigResponse response)
            {
                // The server value replaces freight only when data is present; otherwise freight
                // stays 0.
                if (response.getData() != null)
                {
                    freight = Double.valueOf(response.getData().getValue());
                }
                // getMoney rewrites this row right after, showing 0 when the subtotal reaches
                // packagePrice.
                tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(SureOrderActivity.this, freight)));
                getMoney();
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }
        });
    }

    //计算商品件数与合计金额（满包邮金额免运费，扣除优惠券）
    private void getMoney()
    {
        double money = 0;
        int goodsNum = 0;
        for (TreeBean bean : list)
        {
            money += bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum();
            goodsNum += bean.getGoodsNum();
        }
        if (money >= packagePrice)
        {
            money = money - couponMoney;
            tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(SureOrderActivity.this, 0.00)));
        } else
        {
            money += freight;
            money -= couponMoney;
            tvOrderDelivery.setMsg(String.format("快递%s", MyUtils.getMoney(SureOrderActivity.this, freight)));
        }
        // goodNum is the quantity that createSeckill sends, so it stays 0 until getMoney has run.
        goodNum = goodsNum;
        String m = String.format("共%s件商品 合计：%s", goodsNum, MyUtils.getMoney(this, money));
        SpannableString ss = new SpannableString(m);
        // Colors from the first ￥ to the end, so the text that MyUtils.getMoney produces must
        // contain that sign or indexOf gives -1.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), m.indexOf("￥"), m.length(), 0);
        tvGoodsAllMoney.setText(ss);
        m = String.format("合计：%s", MyUtils.getMoney(this, money));
        ss = new SpannableString(m);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), m.indexOf("￥"), m.length(), 0);
        tvAllMoney.setText(ss);
        // Kept so the create callbacks can pass the total shown at submit time to the payment
        // screen.
        ationMoney = money;
    }

    public void create()
    {
        if (address == null)
        {
            mToast("请选择收货地址");
            return;
        }
        // couponId is refreshed from coupon just before sending; with no coupon picked it stays 0.
        if (coupon != null)
        {
            couponId = coupon.getId();
        }
        showProgress();
        OrderAPI.create(address.getId(), couponId, 1, getOrder(), orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class)
        {
            @Override
            public void success(BaseResponse response)
            {
                mToast("提交成功");
                String result = response.getData().toString();
                // On an empty result the screen stays open and only the toast shows.
                if (TextUtils.isEmpty(result) == false)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("", result);
                    bundle.putDouble("data", ationMoney);
                    openActivity(PayStyleActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onFinish()
            {
                // hideProgress sits in onFinish rather than success, so the spinner started by
                // showProgress is cleared there.
                super.onFinish();
                hideProgress();
            }
        });
    }

    public void createSeckill()
    {
        if (address == null)
        {
            mToast("请选择收货地址");
            return;
        }
        if (coupon != null)
        {
            couponId = coupon.getId();
        }
        showProgress();
        // Sends one goods id and size id with the total quantity, rather than the per-item JSON
        // from getOrder.
        OrderAPI.createSeckill(address.getId(), couponId, 2, goodsListBean.getId(), goodsListBean.getSizeId(), goodNum, orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class)
        {
            @Override
            public void success(BaseResponse response)
            {
                mToast("提交成功");
                String result = response.getData().toString();
                if (TextUtils.isEmpty(result) == false)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("", result);
                    bundle.putDouble("data", ationMoney);
                    openActivity(PayStyleActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                hideProgress();
            }
        });
    }

    public void createFruit()
    {
        if (address == null)
        {
            mToast("请选择收货地址");
            return;
        }
        if (coupon != null)
        {
            couponId = coupon.getId();
        }
        showProgress();
        // Sends the per-item JSON together with the sale-fruit id taken from the tree passed in
        // the intent.
        TreeFrultAPI.createSaleFruit(address.getId(), couponId, getOrder(), treeBean.getSaleFruit().getId(), orderDes, new BaseUICallBack<BaseResponse>(BaseResponse.class)
        {
            @Override
            public void success(BaseResponse response)
            {
                mToast("提交成功");
                String result = response.getData().toString();
                if (TextUtils.isEmpty(result) == false)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("", result);
                    bundle.putDouble("data", ationMoney);
                    openActivity(PayStyleActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Serializes each item as a map of string values, e.g. quantity 2 of size 7 becomes
     * {"num":"2","sizeId":"7"}. The list keeps item order, while key order inside each map follows
     * HashMap.
     */
    private String getOrder()
    {
        List<Map<String, String>> list1 = new ArrayList<>();
        Map<String, String> map;
        for (TreeBean bean : list)
        {
            map = new HashMap<>();
            map.put("num", bean.getGoodsNum() + "");
            map.put("sizeId", bean.getGoodsSize().get(0).getId() + "");
            list1.add(map);
        }
        return JSONObject.toJSONString(list1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result for the coupon request counts; a cancel keeps the earlier coupon and
        // discount. The discount then goes into couponMoney and the totals are recomputed.
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE)
        {
            coupon = data.getParcelableExtra("");
            tvOrderCoupon.setMsg(coupon.getCouponName());
            couponMoney = coupon.getDiscount();
            getMoney();
        }
    }
}
