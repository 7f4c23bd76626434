/*
 * Shows a dialog for giving fruit from the user's own fruit account to a friend, and sends the
 * gift to the server. The friend and the account both arrive as parcelables in the fragment
 * arguments. They are read in onViewCreated, fill the title and the balance, and later supply the
 * ids for the request. Views are bound through ButterKnife in onCreateView and unbound in
 * onDestroyView, so the bound fields are usable only between those two calls. After a successful
 * gift the friend is posted on RxBus and the dialog closes.
 */
package com.evvaren.frulttree.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.FriendBean;
import com.evvaren.frulttree.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;

/**
 * 赠送果实给好友的对话框：从自己的果实账户（"userFruitAccount"）赠送给好友（""）
 */
public class PresentationFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_present_title)
    TextView tvPresentTitle;
    @BindView(R.id.tv_present_fruit)
    TextView tvPresentFruit;
    @BindView(R.id.et_present_count)
    EditText etPresentCount;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    FriendBean bean;
    UserFruitAccount userFruitAccount;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Color 0 is fully transparent, so only the layout's own background shows instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_presentation, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both arguments must be present: a missing one leaves its field null, and the next lines
        // then throw NullPointerException.
        bean = getArguments().getParcelable("");
        userFruitAccount = getArguments().getParcelable("userFruitAccount");
        tvPresentTitle.setText(String.format("赠送果实给%s", bean.getUser().getNickName()));
        tvPresentFruit.setText(String.format("我的果实 %s斤", userFruitAccount.getFruitNum()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                present();
                break;
        }
    }

    /**
     * 赠送
     */
    private void present() {
        String count = etPresentCount.getText().toString();
        double num = MyUtils.getAmount(count);
        // Amounts of zero or below never reach the server; the user is asked to enter a count
        // instead.
        if (num <= 0) {
            ToastUtil.showShortToast("请输入数量");
            return;
        }
        // Sends the account id, the friend's user id and the typed amount. Only the success path
        // is handled in this method.
        TreeFrultAPI.zengFrendsFruit(userFruitAccount.getId(), bean.getUser().getId(), Double.valueOf(count), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                ToastUtil.showShortToast("赠送成功");
                // 好友动态页收到FriendBean后刷新动态
                RxBus.getDefault().post(bean);
                dismiss();
            }
        });
    }
}
