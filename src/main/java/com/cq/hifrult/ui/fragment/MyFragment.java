/*
 * Shows the profile screen: the header and account figures are filled from a user-info request,
 * and each row opens a related screen. initView passes rl_setting to MyUtils.initBar. getUser runs
 * from both initData and onResume, so the figures are fetched again each time the fragment returns
 * to the front. The user field set by that request is shared with onViewClicked, where three
 * entries also wait for it before opening. Most entries first require MyUtils.isLogin to pass,
 * while messages, customer service and about-us open for anyone.
 */
package com.cq.hifrult.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseFragment;
import com.cq.hifrult.bean.user.User;
import com.cq.hifrult.bean.user.UserResponse;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.activity.my.AboutUsActivity;
import com.cq.hifrult.ui.activity.my.CollectActivity;
import com.cq.hifrult.ui.activity.my.CouponActivity;
import com.cq.hifrult.ui.activity.my.CustomerServiceActivity;
import com.cq.hifrult.ui.activity.my.FootActivity;
import com.cq.hifrult.ui.activity.my.FrultActivity;
import com.cq.hifrult.ui.activity.my.InviteActivity;
import com.cq.hifrult.ui.activity.my.MessageActivty;
import com.cq.hifrult.ui.activity.my.PersionalInfoActivity;
import com.cq.hifrult.ui.activity.my.ScoreActivity;
import com.cq.hifrult.ui.activity.my.SettingActivity;
import com.cq.hifrult.ui.activity.my.wallet.BalanceActivity;
import com.cq.hifrult.ui.activity.order.AddressActivity;
import com.cq.hifrult.ui.activity.order.FrultTreeOrderActivity;
import com.cq.hifrult.ui.activity.order.OrderActivity;
import com.cq.hifrult.ui.activity.order.SaleListActivity;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.MyItemTextView;
import com.cq.hifrult.widget.ShapeImageView;

public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.tv_blacnce_count)
    TextView tvBlacnceCount;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_order)
    MyItemTextView tvOrder;
    @BindView(R.id.tv_friend)
    MyItemTextView tvFriend;
    @BindView(R.id.tv_address)
    MyItemTextView tvAddress;
    @BindView(R.id.tv_service)
    MyItemTextView tvService;
    @BindView(R.id.tv_about_me)
    MyItemTextView tvAboutMe;
    @BindView(R.id.tv_collection)
    MyItemTextView tvCollection;
    @BindView(R.id.tv_footprint)
    MyItemTextView tvFootprint;
    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;
    @BindView(R.id.tv_frulttree)
    MyItemTextView tvFrulttree;
    @BindView(R.id.tv_fruit)
    MyItemTextView tvFrult;
    /**
     * The last user returned by getUser. It is null until the first successful response, and each
     * success replaces it with whatever the response holds, even null.
     */
    User user;
    @BindView(R.id.tv_sale)
    MyItemTextView tvSale;
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        MyUtils.initBar(getActivity(), rl_setting);
    }

    @Override
    protected void initData() {
        getUser();

    }

    /**
     * All 16 listed IDs have a case below. An ID added here without a matching case would make
     * that tap do nothing.
     */
    @OnClick({R.id.iv_setting, R.id.iv_meeage, R.id.iv_user_head, R.id.tv_order, R.id.tv_sale, R.id.tv_frulttree, R.id.tv_fruit,R.id.ll_balance,
            R.id.ll_score, R.id.ll_coupon, R.id.tv_friend, R.id.tv_service, R.id.tv_about_me, R.id.tv_address, R.id.tv_collection, R.id.tv_footprint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                // A failed login check returns without opening anything. Any other effect of
                // isLogin is left to MyUtils.
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(SettingActivity.class);
                break;
            // Messages open without a login check.
            case R.id.iv_meeage:
                openActivity(MessageActivty.class);
                break;
            case R.id.iv_user_head:
                // Personal info receives the loaded User object, so it also waits until getUser
                // has stored a non-null user.
                if (!MyUtils.isLogin(getActivity())||user==null) {
                    return;
                }
                openActivity(PersionalInfoActivity.class,user);
                break;
            case R.id.tv_order:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(OrderActivity.class);
                break;
            case R.id.ll_balance:
                // Balance is also passed the User object, so it needs both the login check and a
                // loaded user.
                if (!MyUtils.isLogin(getActivity())||user==null) {
                    return;
                }
                openActivity(BalanceActivity.class,user);
                break;
            case R.id.ll_score:
                // Score also checks for a loaded user, although it opens without being passed it.
                if (!MyUtils.isLogin(getActivity())||user==null) {
                    return;
                }
                openActivity(ScoreActivity.class);
                break;
            case R.id.ll_coupon:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(CouponActivity.class);
                break;
            case R.id.tv_sale:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(SaleListActivity.class);
                break;
            case R.id.tv_frulttree:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(FrultTreeOrderActivity.class);
                break;
            case R.id.tv_fruit:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(FrultActivity.class);
                break;
            case R.id.tv_collection:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(CollectActivity.class);
                break;
            case R.id.tv_footprint:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(FootActivity.class);
                break;
            case R.id.tv_friend:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(InviteActivity.class);
                break;
            // Customer service and about-us open without any login check.
            case R.id.tv_service:
                openActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_about_me:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_address:
                if (!MyUtils.isLogin(getActivity())) {
                    return;
                }
                openActivity(AddressActivity.class);
                break;

        }
    }

    /**
     * Fetching again here picks up account changes made while the fragment was out of view, for
     * example in screens opened from this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUser();
    }

    private void getUser() {
        // No request is sent when AuthManager holds no auth. The views keep what they already
        // show, and user keeps its previous value.
        if (AuthManager.geteAuth() != null)
            UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
                @Override
                public void success(UserResponse response) {
                    // user is replaced before the null check. A response without a user therefore
                    // clears the previous one, and the entries that need it stop opening.
                    user = response.getData().getUser();
                    if (user != null) {
                        tvUserName.setText(user.getNickName());
                        // Gender 0 shows the woman string; any other value, including unexpected
                        // codes, shows the man string.
                        tvUserInfo.setText(user.getGender() == 0 ? getString(R.string.woman) : getString(R.string.man));
                        // The int cast drops any fractional part before the unit string is
                        // appended, so a value of 12.7 would show as 12 followed by that string.
                        tvScoreCount.setText((int) user.getIntegralAccount() + getString(R.string.minute));
                        // Formatting of the account amount is left to MyUtils.getMoneys, and the
                        // unit string is appended after the formatted value.
                        tvBlacnceCount.setText(MyUtils.getMoneys(getActivity(), user.getAccount()) + getString(R.string.unit));
                        tvCouponCount.setText(response.getData().getCouponNum() + getString(R.string.stretch));
                        GlideUtils.loadCricle(getActivity(), ivUserHead, user.getHeadImg());
                    }
                    // updateUser runs even when user is null, so AuthManager is given the data of
                    // every successful reply.
                    AuthManager.updateUser(getActivity(), response.getData());
                }
            });
    }
}
