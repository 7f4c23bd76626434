/*
 * Fills the invite screen. initView writes the invite link by formatting BaseUrl.INVITE_REGISTER
 * with the current user id from AuthManager, and initData starts two independent requests. One
 * loads a QR image whose address comes back as the response data. The other fetches page 1 of the
 * reward log, writes the totals, and rebuilds one TextView row per entry in llInviteLog. The
 * progress indicator covers only the log request.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.user.Invite;
import com.evvaren.frulttree.bean.user.InviteResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;

/**
 * 邀请好友：邀请二维码、邀请链接和邀请奖励记录
 */
public class InviteActivity extends BaseActivity {
    @BindView(R.id.iv_invite_code)
    ImageView ivInviteCode;
    @BindView(R.id.tv_invite_link)
    TextView tvInviteLink;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite_money)
    TextView tvInviteMoney;
    @BindView(R.id.ll_invite_log)
    LinearLayout llInviteLog;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        setCenterTitle("邀请好友");
        tvInviteLink.setText(String.format(BaseUrl.INVITE_REGISTER, AuthManager.getId()));
    }

    @Override
    public void initData() {
        getCode();
        getInviteLog();
    }

    /**
     * 获取邀请二维码（data为二维码图片地址）
     */
    private void getCode() {
        UserAPI.getCreateTCode(new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // data is cast to String without a check, so this relies on the endpoint returning
                // the image address as a string.
                GlideUtils.load(InviteActivity.this, ivInviteCode, (String) response.getData());
            }
        });
    }

    /**
     * 邀请奖励记录
     */
    private void getInviteLog() {
        showProgress();
        // Only page 1 is requested, and no further pages are loaded on this screen.
        UserAPI.getUserInviteMoneyLog(1, new BaseUICallBack<InviteResponse>(InviteResponse.class) {
            @Override
            public void success(InviteResponse response) {
                Invite invite = response.getData();
                if (invite == null) {
                    return;
                }
                tvInviteNum.setText(String.format("已邀请 %s人", invite.getAllUserNum()));
                tvInviteMoney.setText(String.format("累计奖励 %s", MyUtils.getMoney(InviteActivity.this, invite.getAllUserMoney())));
                // Old rows are cleared before the null check on the list, so a response without a
                // list leaves the log empty rather than showing stale rows.
                llInviteLog.removeAllViews();
                if (invite.getAllUserList() == null) {
                    return;
                }
                for (Invite item : invite.getAllUserList()) {
                    TextView textView = new TextView(InviteActivity.this);
                    int padding = MyUtils.dip2px(InviteActivity.this, 10);
                    // The same padding of 10 is applied on all four sides of each row.
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextColor(ContextCompat.getColor(InviteActivity.this, R.color.black));
                    // Each row shows that entry's invited count and its money formatted by
                    // MyUtils.getMoney, using the same pattern as the totals above.
                    textView.setText(String.format("邀请 %s人  奖励 %s", item.getAllUserNum(), MyUtils.getMoney(InviteActivity.this, item.getAllUserMoney())));
                    llInviteLog.addView(textView);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The indicator is hidden in onFinish rather than in success, so the early returns
                // in success do not skip hiding it.
                hideProgress();
            }
        });
    }
}
