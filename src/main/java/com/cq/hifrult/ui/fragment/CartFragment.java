/*
 * Shows the user's shopping cart: it loads the item list from the server, lets the user tick
 * items, and shows the selected count and a total that includes freight. It also switches between
 * a price bar and an edit bar used for batch delete. When no auth is stored, initView shows a
 * login prompt and hides the edit toggle. getCart replaces both list and adapter on each load.
 * Quantity edits, deletions and refresh requests posted on RxBus by other screens go through edit,
 * getCart or showMoney, and all of these work on the shared list. Freight is read from the
 * sp_setting preference and fetched from the server only when it is zero or absent.
 */
package com.cq.hifrult.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cq.hifrult.R;
import com.cq.hifrult.api.CartAPI;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.cart.CartResponse;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bean.user.ConfigResponse;
import com.cq.hifrult.bus.CartBus;
import com.cq.hifrult.bus.CartRefreshBus;
import com.cq.hifrult.bus.DeleteBus;
import com.cq.hifrult.bus.IntentCartBus;
import com.cq.hifrult.bus.OrderBus;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.my.LoginActivity;
import com.cq.hifrult.ui.activity.order.SureOrderActivity;
import com.cq.hifrult.ui.adapter.CartAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment {

    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.lv_shop)
    RecyclerView lvShop;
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
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_default_order)
    LinearLayout llDefaultOrder;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    Unbinder unbinder;
    /**
     * Items from the last successful getCart; null until one succeeds, which onViewClicked uses to
     * block every button except edit and login. Items with goodsNum 0 stay in the list but are
     * skipped when counting, ordering or deleting.
     */
    private List<TreeBean> list;
    CartAdapter adapter;
    /**
     * True while the edit bar (collect/delete) replaces the price bar; the tvEdit label switches
     * between edit and complete to match.
     */
    private boolean isEdit = false;

    /**
     * Shipping fee added to the total in showMoney; 0 is treated as unknown and makes initData
     * call getFreight.
     */
    private double freight = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(View view) {
        MyUtils.initBar(getActivity(), rlCart);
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
        smartLayout.setOnRefreshListener(this);
        // getCart is asynchronous, so list can still be null when the listeners set up below first
        // fire.
        getCart();
        rxBus();
        // Ticking select-all copies its state to every item, including zero-quantity ones, then
        // redraws rows and totals; with no items it does nothing.
        cbAllCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (list == null || list.size() == 0) {
                return;
            }
            for (TreeBean bean : list) {
                bean.setCheck(isChecked);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                showMoney();
            }
        });
        // Freight is stored as a string preference; an empty or missing value becomes 0.
        String saveFreight = MyUtils.getSp(getActivity(), getString(R.string.sp_setting),
                "freight");
        if (TextUtils.isEmpty(saveFreight)) {
            freight = 0;
        } else {
            freight = Double.valueOf(saveFreight);
        }
        // getFreight updates the field asynchronously and does not call showMoney, so the new
        // freight appears in the total on the next recompute.
        if (freight == 0) {
            getFreight();
        }
    }

    @OnClick({R.id.tv_cart_settle, R.id.tv_edit, R.id.tv_add_collect, R.id.tv_del, R.id.tv_login})
    public void onViewClicked(View view) {
        // A null list means the cart never loaded; only edit and login still work, and every other
        // button shows the "please select goods" toast.
        if (list == null && view.getId() != R.id.tv_edit && view.getId() != R.id.tv_login) {
            mToast(getString(R.string.please_select_goods));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cart_settle:
                // Example: A (qty 2, ticked), B (qty 0, ticked), C (qty 1, unticked) give
                // listOrder = [A]; zero-quantity items never reach checkout.
                final List<TreeBean> listOrder = new ArrayList<>();
                for (TreeBean bean : list) {
                    if (bean.getGoodsNum() == 0) {
                        continue;
                    }
                    if (bean.isCheck()) {
                        listOrder.add(bean);
                    }
                }
                if (listOrder.size() == 0) {
                    mToast(getString(R.string.please_select_goods));
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast holds because listOrder was created as an ArrayList just above.
                bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) listOrder);
                openActivity(SureOrderActivity.class, bundle);
                break;
            case R.id.tv_del:
                final List<String> listCart = new ArrayList<>();
                for (TreeBean bean : list) {
                    if (bean.getGoodsNum() == 0) {
                        continue;
                    }
                    if (bean.isCheck()) {
                        // Cart ids are collected as strings and joined by
                        // MyUtils.getStringSplitValue into the single argument that delMore sends.
                        listCart.add(bean.getCartId() + "");
                    }
                }
                if (listCart.size() == 0) {
                    mToast(getString(R.string.please_select_goods));
                    return;
                }
                delMore(MyUtils.getStringSplitValue(listCart));
                break;
            case R.id.tv_add_collect:
                final List<String> listAdd = new ArrayList<>();
                for (TreeBean bean : list) {
                    if (bean.getGoodsNum() == 0) {
                        continue;
                    }
                    if (bean.isCheck()) {
                        listAdd.add(bean.getCartId() + "");
                    }
                }
                if (listAdd.size() == 0) {
                    mToast(getString(R.string.please_select_goods));
                    return;
                }
                llCartPrice.setVisibility(View.VISIBLE);
                llCartEdit.setVisibility(View.GONE);
                isEdit = false;
                tvEdit.setText(getString(R.string.edit));
                break;
            case R.id.tv_edit:
                // Switches between the two bottom bars; isEdit is flipped after the branch, so the
                // branch reads the state from before the tap.
                if (!isEdit) {
                    tvEdit.setText(getString(R.string.complete));
                    llCartPrice.setVisibility(View.GONE);
                    llCartEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setText(getString(R.string.edit));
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

    private void delMore(String idCart) {
        CartAPI.delMore(idCart, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // After a batch delete the screen leaves edit mode and reloads the cart so the
                // list and totals match the server.
                llCartPrice.setVisibility(View.VISIBLE);
                llCartEdit.setVisibility(View.GONE);
                isEdit = false;
                tvEdit.setText(getString(R.string.edit));
                getCart();
            }
        });
    }

    /**
     * On success, swaps in the server list and a new adapter, then recomputes totals. A response
     * without data or without the goods list returns early and leaves the previous list on screen.
     * onFinish stops the pull-to-refresh indicator when the request ends.
     */
    private void getCart() {
        CartAPI.getCartList(new BaseUICallBack<CartResponse>(CartResponse.class) {
            @Override
            public void success(CartResponse response) {
                if (response.getData() == null || response.getData().getGoodsSizeVoList() == null) {
                    return;
                }
                list = response.getData().getGoodsSizeVoList();
                adapter = new CartAdapter();
                lvShop.setAdapter(adapter);
                adapter.replaceData(list);
                showMoney();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * Sends one cart row's new quantity to the server. On success, a quantity of 0 also removes
     * that row from the local list. For any other quantity the list is shown again unchanged, so
     * the displayed counts come from the items as they already are.
     */
    private void edit(int cartId, int num) {
        CartAPI.getCartEdit(cartId, num, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // num is 0 when DeleteBus fires, or when a CartBus carries a quantity of 0.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getCart();
    }

    /**
     * Every subscription observes on the main thread because the handlers touch views, and each is
     * added to compositeDisposable so they can be disposed together.
     */
    private void rxBus() {
        // OrderBus only triggers a recompute of the totals from the current list.
        Disposable disposable = RxBus.getDefault().toFlowable(OrderBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
            showMoney();
        });
        compositeDisposable.add(disposable);
        // CartBus sends that item's current quantity to the server; DeleteBus sends 0, which edit
        // treats as removal.
        Disposable disposableCart = RxBus.getDefault().toFlowable(CartBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
            edit(bus.getBean().getCartId(), bus.getBean().getGoodsNum());
        });
        compositeDisposable.add(disposableCart);
        Disposable disposableDelete = RxBus.getDefault().toFlowable(DeleteBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
            edit(bus.getOrderBean().getCartId(), 0);
        });
        compositeDisposable.add(disposableDelete);
        // Both IntentCartBus and CartRefreshBus reload the full cart from the server.
        Disposable disposableCartIntent = RxBus.getDefault().toFlowable(IntentCartBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
            getCart();
        });
        compositeDisposable.add(disposableCartIntent);
        Disposable disposableCartRefresh = RxBus.getDefault().toFlowable(CartRefreshBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
            getCart();
        });
        compositeDisposable.add(disposableCartRefresh);
    }

    /**
     * With no items, shows the unchecked icon, the bare settle label and a zero total without
     * freight. Otherwise it sums over ticked items with a nonzero quantity. Example: ticked A
     * (price 10.0, qty 2) and B (price 5.5, qty 1) with freight 8 give settle "(3)" and total 10*2
     * + 5.5 + 8 = 33.5.
     */
    public void showMoney() {
        if (list == null || list.size() == 0) {
            Drawable drawableCheck = getResources().getDrawable(R.mipmap.cb_cart_uncheck);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // size is set first.
            drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());
            cbAllCheck.setCompoundDrawables(drawableCheck, null, null, null);
            tvCartSettle.setText(getString(R.string.to_settle));
            tvAllMoney.setText(getString(R.string.total) + MyUtils.getMoney(getActivity(), 0));
            return;
        }
        int num = 0;
        double money = 0.00;
        int countChoose = 0;
        for (TreeBean bean : list) {
            if (bean.getGoodsNum() == 0) {
                continue;
            }
            if (bean.isCheck()) {
                countChoose += 1;
                num += bean.getGoodsNum();
                // Price comes from the first entry of getGoodsSize, so every counted item needs at
                // least one size.
                money += bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum();
            }
        }
        int resMipmap = R.mipmap.cb_cart_uncheck;
        // The checked icon appears only when the counted rows equal list.size(), so any
        // zero-quantity item keeps it unchecked. Only the icon changes, not setChecked, so the
        // select-all listener is not fired.
        if ((countChoose) == list.size()) {
            resMipmap = R.mipmap.cb_cart_check;
        }
        Drawable drawableCheck = getResources().getDrawable(resMipmap);
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());
        cbAllCheck.setCompoundDrawables(drawableCheck, null, null, null);
        tvCartSettle.setText(getString(R.string.to_settle) + "(" + num + ")");
        tvSaleMoney.setText(getString(R.string.postage) + MyUtils.getMoney(getActivity(), (double) freight));
        tvAllMoney.setText(getString(R.string.total) + MyUtils.getMoney(getActivity(), money + freight));
    }

    /**
     * Stores the server value in the field only; it is neither written back to preferences nor
     * shown until showMoney runs again.
     */
    private void getFreight() {
        UserAPI.getFreight(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() != null) {
                    freight = Double.valueOf(response.getData().getValue());
                }
            }
        });
    }
}
