/*
 * Lets the user give an amount of fruit to a friend. The FruitBean to give comes from the
 * launching Intent; the friend is picked in AddFriendActivity, started for a result, and stored in
 * user. present checks that a friend is chosen and that the typed count is positive, then calls
 * TreeFrultAPI.zengFrendsFruit. On success it returns RESULT_OK to the caller and closes.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.FruitBean;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.lobby.AddFriendActivity;
import com.evvaren.frulttree.utils.MyUtils;

public class PresentActivity extends BaseActivity {
    @BindView(R.id.tv_fruit_friend)
    TextView tvFruitFriend;
    @BindView(R.id.tv_fruit_count)
    EditText tvFruitCount;
    @BindView(R.id.tv_sure_present)
    TextView tvSurePresent;

    /**
     * Null until a friend comes back through onActivityResult; present refuses to send until then.
     */
    private User user;
    private FruitBean bean;
    /**
     * Ties the AddFriendActivity launch to the result check in onActivityResult.
     */
    private final int REQUEST_CODE = 100;

    @Override
    protected int getLayout() {
        return R.layout.activity_present;
    }

    @Override
    public void initView() {
        setCenterTitle("赠送好友");
        // Read once here; its id identifies the fruit sent in present.
        bean = getIntent().getParcelableExtra("");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_fruit_friend, R.id.tv_sure_present})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fruit_friend:
                Intent intent = new Intent(this, AddFriendActivity.class);
                Bundle bundle = new Bundle();
                // Passes a true boolean flag to AddFriendActivity in the extras bundle.
                bundle.putBoolean("", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_sure_present:
                present();
                break;
        }
    }

    /**
     * 赠送
     */
    private void present() {
        String count = tvFruitCount.getText().toString();
        // The friend is checked before the amount, so with both missing only the friend prompt
        // shows.
        if (user == null) {
            mToast("请选择要赠送的用户");
            return;
        }
        // The parsed amount is used only for this check; the value sent is parsed again from the
        // raw text with Double.valueOf. A count that parses to 0 or less stops here, while "2.5"
        // passes and 2.5 is sent.
        double num = MyUtils.getAmount(count);
        if (TextUtils.isEmpty(count) || num <= 0) {
            mToast("请输入数量");
            return;
        }
        showProgress();
        TreeFrultAPI.zengFrendsFruit(bean.getId(), user.getId(), Double.valueOf(count), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse bean) {
                // Hands the launching Intent back unchanged with RESULT_OK, then closes.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // A later pick replaces the earlier friend, and the label shows that friend's
            // nickname.
            user = data.getParcelableExtra("");
            tvFruitFriend.setText(user.getNickName());
        }
    }
}
