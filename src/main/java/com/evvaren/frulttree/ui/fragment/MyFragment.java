/*
 * Shows the signed-in user's profile and account figures on the "my" screen, and routes taps on
 * its menu entries to the matching activities. initData and onResume both call getUser. When
 * AuthManager holds an auth, getUser fetches the profile through UserAPI, fills the header and
 * counters from the response and keeps the user in the user field. onViewClicked dispatches on
 * view id: most entries first require a login through MyUtils.isLogin, and the profile, balance
 * and score entries also need a fetched user.
 */
package com.evvaren.frulttree.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bean.user.UserResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.my.AboutUsActivity;
import com.evvaren.frulttree.ui.activity.my.CollectActivity;
import com.evvaren.frulttree.ui.activity.my.CouponActivity;
import com.evvaren.frulttree.ui.activity.my.CustomerServiceActivity;
import com.evvaren.frulttree.ui.activity.my.FootActivity;
import com.evvaren.frulttree.ui.activity.my.FrultActivity;
import com.evvaren.frulttree.ui.activity.my.InviteActivity;
import com.evvaren.frulttree.ui.activity.my.MessageActivty;
import com.evvaren.frulttree.ui.activity.my.PersionalInfoActivity;
import com.evvaren.frulttree.ui.activity.my.ScoreActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttree.ui.activity.order.AddressActivity;
import com.evvaren.frulttree.ui.activity.order.FrultTreeOrderActivity;
import com.evvaren.frulttree.ui.activity.order.OrderActivity;
import com.evvaren.frulttree.ui.activity.order.SaleListActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_order)
    MyItemTextView tvOrder;
    @BindView(R.id.tv_fruit)
    MyItemTextView tvFrult;
    @BindView(R.id.tv_frulttree)
    MyItemTextView tvFrulttree;
    @BindView(R.id.tv_sale)
    MyItemTextView tvSale;
    @BindView(R.id.tv_address)
    MyItemTextView tvAddress;
    @BindView(R.id.tv_collection)
    MyItemTextView tvCollection;
    @BindView(R.id.tv_footprint)
    MyItemTextView tvFootprint;
    @BindView(R.id.tv_service)
    MyItemTextView tvService;
    @BindView(R.id.tv_friend)
    MyItemTextView tvFriend;
    @BindView(R.id.tv_about_me)
    MyItemTextView tvAboutMe;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.tv_blacnce_count)
    TextView tvBlacnceCount;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.iv_setting)
    TextView ivSetting;
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;

    /**
     * The last user loaded by getUser; it stays null until a fetch succeeds, and three click
     * targets do nothing while it is null.
     */
    User user;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {
        // Fetches the profile during data setup; onResume repeats the fetch, so the figures
        // refresh each time the fragment resumes.
        getUser();
    }

    @OnClick({R.id.iv_meeage, R.id.iv_setting, R.id.iv_user_head, R.id.tv_order, R.id.tv_fruit, R.id.tv_frulttree, R.id.tv_sale, R.id.tv_address, R.id.tv_collection, R.id.tv_footprint, R.id.tv_service, R.id.tv_friend, R.id.tv_about_me, R.id.ll_coupon, R.id.ll_balance, R.id.ll_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                // When MyUtils.isLogin returns false for the current activity, the handler returns
                // without opening anything; the same guard repeats in most cases below.
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(OrderActivity.class);
                break;
            case R.id.tv_fruit:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(FrultActivity.class);
                break;
            case R.id.tv_frulttree:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(FrultTreeOrderActivity.class);
                break;
            case R.id.tv_sale:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(SaleListActivity.class);
                break;
            case R.id.tv_address:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_collection:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(CollectActivity.class);
                break;
            case R.id.tv_footprint:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(FootActivity.class);
                break;
            case R.id.iv_user_head:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                // PersionalInfoActivity receives the user object; if getUser has not yet
                // succeeded, the tap is silently ignored.
                if (user!=null)
                    openActivity(PersionalInfoActivity.class, user);
                break;
            // The customer service, about-us and message entries open without a login check.
            case R.id.tv_service:
                openActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_friend:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(InviteActivity.class);
                break;
            case R.id.tv_about_me:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.iv_setting:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(SettingActivity.class);
                break;
            case R.id.ll_coupon:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                openActivity(CouponActivity.class);
                break;
            case R.id.ll_balance:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                // Like the profile screen, BalanceActivity is passed the loaded user.
                if (user!=null)
                    openActivity(BalanceActivity.class, user);
                break;
            case R.id.ll_score:
                if(!MyUtils.isLogin(getActivity())){
                    return;
                }
                // The score screen is opened without the user, but the null check still blocks it
                // until a profile has loaded.
                if (user!=null)
                    openActivity(ScoreActivity.class);
                break;
            case R.id.iv_meeage:
                openActivity(MessageActivty.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUser();
    }

    /**
     * Skips the request when AuthManager.geteAuth returns null, leaving the header and counters as
     * they were.
     */
    private void getUser() {
        if(AuthManager.geteAuth()!=null){
            // BaseUICallBack is given UserResponse.class as the response type, and success
            // receives the typed response.
            UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
                @Override
                public void success(UserResponse data) {
                    // The user field is overwritten even with null, so a response without a user
                    // clears the cached one and disables the user-dependent entries.
                    user = data.getData().getUser();
                    if(user!=null){
                        tvUserName.setText(user.getNickName());
                        // Gender 0 shows one label and any other value shows the second label, so
                        // unknown codes also fall into the second.
                        tvUserInfo.setText(user.getGender() == 0 ? "女" : "男");
                        // The cast to int drops any fraction of the integral account: 12.9 shows
                        // as 12 followed by the points suffix.
                        tvScoreCount.setText((int) user.getIntegralAccount() + "分");
                        // The balance is formatted by MyUtils.getMoneys before the yuan suffix is
                        // appended.
                        tvBlacnceCount.setText(MyUtils.getMoneys(getActivity(),user.getAccount()) + "元");
                        // The coupon count comes from the outer data object, not from the user.
                        tvCouponCount.setText(data.getData().getCouponNum() + "张");
                        GlideUtils.loadCricle(getActivity(), ivUserHead, user.getHeadImg());
                    }
                    // AuthManager.updateUser runs on every success, even when user is null, so the
                    // stored copy tracks the latest response.
                    AuthManager.updateUser(getActivity(),data.getData());
                }
            });
        }

    }


}
