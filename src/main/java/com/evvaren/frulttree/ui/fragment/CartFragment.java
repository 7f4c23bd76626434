/*
 * Shows the signed-in user's cart as a refreshable list, lets the user check rows, edit
 * quantities, delete several rows at once, and pass the checked rows on to SureOrderActivity.
 * getCart loads the rows into the shared list field and a new CartAdapter, and showMoney then
 * recomputes the count, postage and total from that list. Events arriving on RxBus either
 * recompute the totals, send a quantity change through edit, or reload the whole cart. The bottom
 * bar switches between a price panel and an edit panel, tracked by isEdit. Freight and the
 * free-shipping threshold come from saved settings, with freight fetched from the server when the
 * saved value is 0.
 */
package com.evvaren.frulttree.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.CartAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.cart.CartResponse;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bean.user.ConfigResponse;
import com.evvaren.frulttree.bus.CartBus;
import com.evvaren.frulttree.bus.CartRefreshBus;
import com.evvaren.frulttree.bus.DeleteBus;
import com.evvaren.frulttree.bus.IntentCartBus;
import com.evvaren.frulttree.bus.OrderBus;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.order.SureOrderActivity;
import com.evvaren.frulttree.ui.adapter.CartAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {
    @BindView(R.id.lv_shop)
    RecyclerView lvShop;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_cart_settle)
    TextView tvCartSettle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_cart_price)
    LinearLayout llCartPrice;
    @BindView(R.id.tv_add_collect)
    TextView tvAddCollect;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_cart_edit)
    LinearLayout llCartEdit;
    @BindView(R.id.ll_default_order)
    LinearLayout llDefaultOrder;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    Unbinder unbinder;

    /**
     * True while the edit panel (collect/delete) is shown in place of the price panel. tv_edit
     * toggles it, and both a successful delete and the collect action reset it to false.
     */
    private boolean isEdit = false;
    /**
     * Rows of the current cart, handed to the adapter and read by showMoney and every click
     * action. Each successful getCart replaces it, and edit removes rows from it.
     */
    private List<TreeBean> list;
    /**
     * A new instance is created on each successful load, so it stays null until the first cart
     * response arrives.
     */
    CartAdapter adapter;
    /**
     * Postage charged when the checked goods cost less than packagePrice.
     */
    private double freight = 0;
    /**
     * Shipping is free once the checked goods reach this amount, as on SureOrderActivity.
     */
    private double packagePrice = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(View view) {
        // With no auth the default panel is shown and the edit toggle is hidden.
        if (AuthManager.geteAuth() == null) {
            llDefaultOrder.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        } else {
            llDefaultOrder.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        RefreshUtils.initList(getActivity(), lvShop);
        // The fragment itself is the refresh listener, so a pull-down reaches onRefresh below.
        smartLayout.setOnRefreshListener(this);
        getCart();
        rxBus();

        // Applies the select-all state to every row. An empty or unloaded list is ignored, and
        // totals are redrawn only once an adapter exists.
        cbAllCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (list == null || list.size() == 0) return;
            for (TreeBean item : list) {
                item.setCheck(isChecked);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                showMoney();
            }
        });

        // The saved settings must hold numeric strings, because Double.valueOf throws
        // NumberFormatException otherwise.
        freight = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "freight"));
        packagePrice = Double.valueOf(MyUtils.getSp(getActivity(), getString(R.string.sp_setting), "package"));
        // A saved freight of 0 is taken to mean no value yet, so it is fetched. packagePrice is
        // never fetched here.
        if (freight == 0) {
            getFreight();
        }
    }

    @OnClick({R.id.tv_add_collect, R.id.tv_cart_settle, R.id.tv_del, R.id.tv_edit, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collects the cart ids of checked rows with a non-zero quantity. With none it only
            // shows a toast and stays in edit mode; otherwise it returns to the price panel.
            case R.id.tv_add_collect:
                List<String> collectStrList = new ArrayList<>();
                for (TreeBean item : list == null ? new ArrayList<TreeBean>() : list) {
                    if (item.getGoodsNum() != 0 && item.isCheck()) {
                        collectStrList.add(item.getCartId() + "");
                    }
                }
                if (collectStrList.size() == 0) {
                    mToast("请选择商品");
                    return;
                }
                llCartPrice.setVisibility(View.VISIBLE);
                llCartEdit.setVisibility(View.GONE);
                isEdit = false;
                tvEdit.setText("编辑");
                break;
            case R.id.tv_cart_settle:
                // Only checked rows with a quantity above 0 go to the order screen. beanList is an
                // ArrayList, so the cast holds, and putParcelableArrayList needs TreeBean to be
                // Parcelable.
                List<TreeBean> beanList = new ArrayList<>();
                for (TreeBean item : list == null ? new ArrayList<TreeBean>() : list) {
                    if (item.getGoodsNum() != 0 && item.isCheck()) {
                        beanList.add(item);
                    }
                }
                if (beanList.size() == 0) {
                    mToast("请选择商品");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) beanList);
                openActivity(SureOrderActivity.class, bundle);
                break;
            case R.id.tv_del:
                // The ids of all checked rows are joined by MyUtils.getStringSplitValue and
                // deleted in one request through delMore.
                List<String> delStrList = new ArrayList<>();
                for (TreeBean item : list == null ? new ArrayList<TreeBean>() : list) {
                    if (item.getGoodsNum() != 0 && item.isCheck()) {
                        delStrList.add(item.getCartId() + "");
                    }
                }
                if (delStrList.size() == 0) {
                    mToast("请选择商品");
                    return;
                }
                delMore(MyUtils.getStringSplitValue(delStrList));
                break;
            case R.id.tv_edit:
                if (!isEdit) {
                    tvEdit.setText("完成");
                    llCartPrice.setVisibility(View.GONE);
                    llCartEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setText("编辑");
                    llCartPrice.setVisibility(View.VISIBLE);
                    llCartEdit.setVisibility(View.GONE);
                }
                isEdit = !isEdit;
                break;
            case R.id.tv_login:
                openActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * On success this reports, leaves edit mode and loads the cart again.
     */
    private void delMore(String cartIds) {
        CartAPI.delMore(cartIds, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("删除成功");
                llCartPrice.setVisibility(View.VISIBLE);
                llCartEdit.setVisibility(View.GONE);
                isEdit = false;
                tvEdit.setText("编辑");
                // The cart is reloaded from the server rather than pruned locally.
                getCart();
            }
        });
    }

    /**
     * A response without data or without a goods list leaves the current list and adapter
     * untouched.
     */
    private void getCart() {
        CartAPI.getCartList(new BaseUICallBack<CartResponse>(CartResponse.class) {
            @Override
            public void success(CartResponse response) {
                if (response.getData() != null && response.getData().getGoodsSizeVoList() != null) {
                    list = response.getData().getGoodsSizeVoList();
                    adapter = new CartAdapter();
                    lvShop.setAdapter(adapter);
                    adapter.replaceData(list);
                    showMoney();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh is finished here and not in success, so it does not depend on the
                // response holding data.
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * Sends a quantity change for one cart row. A num of 0 also removes the matching rows from the
     * local list. For any other quantity the list is only redrawn and re-totalled. It relies on
     * list and adapter already being set by getCart.
     */
    private void edit(final int cartId, final int num) {
        CartAPI.getCartEdit(cartId, num, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                if (num == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCartId() == cartId) {
                            list.remove(i);
                        }
                    }
                }
                adapter.replaceData(list);
                showMoney();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        getCart();
    }

    /**
     * All subscriptions observe on the main thread because each handler touches views, and each is
     * added to compositeDisposable. OrderBus only recomputes totals. CartBus sends the row's new
     * quantity, DeleteBus sends quantity 0 so the row is dropped, and IntentCartBus and
     * CartRefreshBus reload the cart.
     */
    private void rxBus() {
        Disposable disposable = RxBus.getDefault().toFlowable(OrderBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> showMoney());
        compositeDisposable.add(disposable);

        disposable = RxBus.getDefault().toFlowable(CartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> edit(bus.getBean().getCartId(), bus.getBean().getGoodsNum()));
        compositeDisposable.add(disposable);

        disposable = RxBus.getDefault().toFlowable(DeleteBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> edit(bus.getOrderBean().getCartId(), 0));
        compositeDisposable.add(disposable);

        disposable = RxBus.getDefault().toFlowable(IntentCartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> getCart());
        compositeDisposable.add(disposable);

        disposable = RxBus.getDefault().toFlowable(CartRefreshBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> getCart());
        compositeDisposable.add(disposable);
    }

    /**
     * Recalculates from the checked rows with a non-zero quantity. Example: rows of 2 at 5.0 and 1
     * at 3.0 with freight 10 and free shipping from 59 give "去结算(3)" and a total of 23.0.
     */
    public void showMoney() {
        // With no rows the select-all shows the unchecked image, the settle button has no count
        // and the total is 0.
        if (list == null || list.size() == 0) {
            Drawable drawable = getResources().getDrawable(R.mipmap.cb_cart_uncheck);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cbAllCheck.setCompoundDrawables(drawable, null, null, null);

            tvCartSettle.setText("去结算");
            tvAllMoney.setText("合计:" + MyUtils.getMoney(getActivity(), 0));
        } else {
            int choissCount = 0;    //选择的条数
            int goodsNum = 0;       //选择的商品个数
            double money = 0;       //总价格
            for (TreeBean item : list) {
                // Checked rows with quantity 0 are left out of the count and the money.
                if (item.getGoodsNum() != 0 && item.isCheck()) {
                    choissCount++;
                    goodsNum += item.getGoodsNum();
                    // The unit price is taken from the first goods-size entry, so every counted
                    // row needs at least one.
                    money += item.getGoodsSize().get(0).getPrice() * item.getGoodsNum();
                }
            }
            int res;
            // Only the drawable is swapped; the CheckBox's own checked state is not changed, so
            // its listener does not fire. A checked row with quantity 0 is not counted, so it
            // keeps the image unchecked.
            if (choissCount == list.size()) {
                res = R.mipmap.cb_cart_check;
            } else {
                res = R.mipmap.cb_cart_uncheck;
            }
            Drawable drawable = getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cbAllCheck.setCompoundDrawables(drawable, null, null, null);

            tvCartSettle.setText("去结算(" + goodsNum + ")");
            // With packagePrice still 0, every total is at least 0, so postage is always 0. With
            // 59 and goods worth 60, postage is 0 and the total is 60.
            double postage = money >= packagePrice ? 0 : freight;
            tvSaleMoney.setText("邮费：" + MyUtils.getMoney(getActivity(), postage));
            tvAllMoney.setText("合计:" + MyUtils.getMoney(getActivity(), (money + postage)));
        }
    }

    /**
     * Only the freight field is updated. Totals already on screen keep the old postage until
     * showMoney runs again.
     */
    private void getFreight() {
        UserAPI.getFreight(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() != null)
                    freight = Double.valueOf(response.getData().getValue());
            }
        });
    }
}
