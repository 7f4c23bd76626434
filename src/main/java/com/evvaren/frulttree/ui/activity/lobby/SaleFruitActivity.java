/*
 * Lets the user sell fruit from an account passed in the intent. It loads the goods' size options,
 * preselects the first, and shows a running total as a quantity is typed. Tapping the size label
 * opens FruitSizeActivity for a result, and onActivityResult swaps in the chosen size. Confirming
 * sends the account, fruit, size and quantity to the server and, on success, closes with an OK
 * result. The fields data and sizeBean start null and are filled by the goods request, so the
 * handlers check them before use.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.bean.tree.GoodsInfoResponse;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;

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
     * Tags the size-picker request so onActivityResult can tell its result apart.
     */
    private final int REQUEST_CODE = 100;

    /**
     * Goods details from the server; null until getGoodsInfo succeeds.
     */
    GoodsInfoBean data;
    UserFruitAccount userFruitAccount;
    /**
     * The size whose id and price are used for the total and the sale. It defaults to the first
     * size and is replaced by the picker.
     */
    GoodsSizeBean sizeBean;

    @Override
    public void initView() {

        MyUtils.pull(getRootView(), this);

        userFruitAccount = getIntent().getParcelableExtra("");

        setCenterTitle("果实售卖");
    }

    @Override
    public void initData() {
        // getGoodsInfo reads the account set in initView, so initView must have run first.
        getGoodsInfo();

        tvFruitSize.setOnClickListener(view -> {
            // Until goods details arrive there are no sizes to choose from, so taps are ignored.
            if (data == null) {
                return;
            }

            Intent intent = new Intent(this, FruitSizeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("", (ArrayList<? extends Parcelable>) data.getGoodsSize());
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        });

        tvSureSale.setOnClickListener(view -> {
            String count = tvFruitCount.getText().toString();
            if (userFruitAccount == null || sizeBean == null) {
                return;
            }
            // Text that does not parse as a number, like "." or "1.2.3", counts as zero; empty
            // or non-positive values are rejected here.
            double value = MyUtils.getAmount(count);
            if (TextUtils.isEmpty(count) || value <= 0) {
                mToast("请输入数量");
                return;
            }

            createSaleFruit(value);
        });

        tvFruitCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, text starting with a dot, or no chosen size all show a total of 0.
                // Otherwise the total is quantity × unit price; for example, "3" at 12.5 gives
                // 37.5.
                if (TextUtils.isEmpty(editable.toString()) || editable.toString().startsWith(".")
                        || sizeBean == null) {
                    setPrice(0);
                    return;
                }
                setPrice(Double.valueOf(editable.toString()) * sizeBean.getPrice());
            }
        });
    }

    private void getGoodsInfo() {
        showProgress();
        TreeAPI.findGoodsInfoById(userFruitAccount.getFruitId(),
                new BaseUICallBack<GoodsInfoResponse>(GoodsInfoResponse.class) {

                    @Override
                    public void success(GoodsInfoResponse response) {
                        data = response.getData();
                        // With no sizes, sizeBean stays null, so the total stays 0 and the confirm
                        // tap does nothing.
                        if (data.getGoodsSize() != null && data.getGoodsSize().size() > 0) {
                            sizeBean = (GoodsSizeBean) data.getGoodsSize().get(0);
                            tvFruitSize.setText(sizeBean.getSizeName());
                            tvFruitPrice.setText(MyUtils.getMoney(SaleFruitActivity.this, sizeBean.getPrice()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgress();
                    }
                });
    }

    /**
     * 下单出售
     */
    private void createSaleFruit(double count) {
        showProgress();
        TreeFrultAPI.saleFrult(userFruitAccount.getId(), userFruitAccount.getFruitId(),
                sizeBean.getId(), count,
                new BaseUICallBack<BaseResponse>(BaseResponse.class) {

                    @Override
                    public void success(BaseResponse baseResponse) {
                        mToast("下单成功");
                        // The launching intent is returned unchanged, so only the OK code tells
                        // the caller the sale went through.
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
    protected int getLayout() {
        return R.layout.activity_sale_fruit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            sizeBean = data.getParcelableExtra("");
            tvFruitSize.setText(sizeBean.getSizeName());
            tvFruitPrice.setText(MyUtils.getMoney(this, sizeBean.getPrice()));
            // Clearing the quantity fires the text watcher, which resets the total to 0, so no
            // total computed at the old price remains.
            tvFruitCount.setText("");
        }
    }

    private void setPrice(double price) {
        String text = String.format("合计:%s", MyUtils.getMoney(this, price));
        SpannableString ss = new SpannableString(text);
        // Only the amount is red: the span starts at index 3, right after the three characters of
        // "合计:".
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 3, text.length(), 0);
        tvSaleMoney.setText(ss);
    }
}
