/*
 * Sell-fruit form. It loads the goods entry for the account's fruit, preselects its first size and
 * lets the user pick another size through FruitSizeActivity. It shows a live total of the amount
 * times the size price and submits the sale. Callbacks share three fields: data (the goods info),
 * sizeBean (the chosen size) and userFruitAccount, which comes from the intent and is read by
 * getGoodsInfo. A successful sale closes the screen with RESULT_OK.
 */
package com.cq.hifrult.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.api.TreeFrultAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.frulttree.UserFruitAccount;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.bean.tree.GoodsInfoResponse;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;

import java.util.ArrayList;

public class SaleFruitActivity extends BaseActivity {
    @BindView(R.id.tv_fruit_size)
    TextView tvFruitSize;
    @BindView(R.id.tv_fruit_price)
    TextView tvFruitPrice;
    @BindView(R.id.tv_fruit_count)
    EditText tvFruitCount;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_sure_sale)
    TextView tvSureSale;
    /**
     * Request code for the size picker, matched again in onActivityResult.
     */
    private final int RESULT_CODE = 100;
    /**
     * Goods info from the server. It stays null until getGoodsInfo succeeds, and the size button
     * ignores taps until then.
     */
    GoodsInfoBean data;
    /**
     * Chosen size; its id and price are used for the sale and the total. It stays null when the
     * goods have no sizes, which keeps the total at 0 and makes the submit button ignore taps.
     */
    GoodsSizeBean sizeBean;
    UserFruitAccount userFruitAccount;


    @Override
    public void initView() {
        MyUtils.pull(getRootView(), this);
        Intent intent = getIntent();
        userFruitAccount = intent.getParcelableExtra("");
        setCenterTitle("果实售卖");
    }

    @Override
    public void initData() {
        getGoodsInfo();
        tvFruitSize.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            Intent intent = new Intent(SaleFruitActivity.this, FruitSizeActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires getGoodsSize to return an actual ArrayList; any other list type
            // throws ClassCastException.
            ArrayList<GoodsSizeBean> sizeBeans = (ArrayList<GoodsSizeBean>) data.getGoodsSize();
            bundle.putParcelableArrayList("", sizeBeans);
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_CODE);
        });
        tvSureSale.setOnClickListener(v -> {
            String s = tvFruitCount.getText().toString();
            // Without an account or a chosen size the tap is ignored and no message is shown.
            if (userFruitAccount == null || sizeBean == null) {
                return;
            }
            // A value such as "." passes the empty check but does not parse, so it is treated as
            // no amount.
            double amount;
            try {
                amount = TextUtils.isEmpty(s) ? 0 : Double.valueOf(s);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            // Zero and negative amounts, such as "0" or "-2", are rejected with a prompt.
            if (amount <= 0) {
                mToast("请输入数量");
                return;
            }
            createSaleFruit(amount);
        });
        tvFruitCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input, input that starts with ".", or no chosen size each shows a total of
                // 0.
                if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".") || sizeBean == null) {
                    setPrice(0);
                    return;
                }

                // For example, typing "3" with a size price of 12.5 shows a total of 37.5,
                // formatted by MyUtils.getMoney.
                setPrice(Double.valueOf(s.toString()) * sizeBean.getPrice());
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_sale_fruit;
    }

    /**
     * Shows progress and fetches the goods info for the account's fruit id. When the goods have at
     * least one size, it preselects the first one and shows its name and price. With no sizes,
     * data is still stored but sizeBean stays null.
     */
    private void getGoodsInfo() {
        showProgress();
        TreeAPI.findGoodsInfoById(userFruitAccount.getFruitId(), new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {
            @Override
            public void success(GoodsInfoResponse response) {
                data = response.getData();
                if (data.getGoodsSize() == null || data.getGoodsSize().size() <= 0) {
                    return;
                }
                sizeBean = data.getGoodsSize().get(0);
                tvFruitSize.setText(sizeBean.getSizeName());
                tvFruitPrice.setText(MyUtils.getMoney(SaleFruitActivity.this, sizeBean.getPrice()));
            }

            // Hides the progress indicator that getGoodsInfo showed before the request.
            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }


    /**
     * 售卖
     */
    private void createSaleFruit(double s) {
        showProgress();
        // Sends the account id, fruit id, size id and amount. On success it returns RESULT_OK with
        // the launching intent and closes.
        TreeFrultAPI.saleFrult(userFruitAccount.getId(), userFruitAccount.getFruitId(), sizeBean.getId(), s, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("下单成功");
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
        // Only an OK result from the size picker changes the size. Clearing the amount makes the
        // text watcher reset the total to 0, since the old total used the previous price.
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE) {
            sizeBean = data.getParcelableExtra("");
            tvFruitSize.setText(sizeBean.getSizeName());
            tvFruitPrice.setText(MyUtils.getMoney(SaleFruitActivity.this, sizeBean.getPrice()));
            tvFruitCount.setText("");
        }
    }

    /**
     * The span starts at index 3, just after the three-character prefix "合计:", so only the amount
     * is shown in red.
     */
    private void setPrice(double money) {
        String s = String.format("合计:%s", MyUtils.getMoney(SaleFruitActivity.this, money));
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red));
        spannableString.setSpan(colorSpan, 3, s.length(), 0);
        tvSaleMoney.setText(spannableString);
    }
}
