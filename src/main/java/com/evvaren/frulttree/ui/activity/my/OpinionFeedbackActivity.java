/*
 * Collects feedback text, keeps it within 200 characters while showing a live count, and submits
 * it through UserAPI.feedBack when the submit button is tapped. feedBack rejects empty text and
 * text containing emoji before showing progress. A successful submission shows a toast, hides the
 * keyboard and closes the screen.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.ToastUtil;

public class OpinionFeedbackActivity extends BaseActivity {

    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.id_count)
    TextView idCount;
    @BindView(R.id.bt_submit)
    Button btSubmit;


    @Override
    protected int getLayout() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    public void initView() {
        setCenterTitle("意见反馈");
    }

    @Override
    public void initData() {
        editOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 250 characters shows the toast and cuts the text to 200. setText fires
                // this watcher again with 200 characters, which takes the else branch and shows
                // 200/200字. On an over-limit edit, the counter is therefore updated only on that
                // second pass.
                if (!TextUtils.isEmpty(s.toString()) && s.length() > 200) {
                    mToast("最多输入200个字");
                    editOpinion.setText(s.toString().substring(0, 200));
                } else idCount.setText(s.toString().length() + "/200字");
            }
        });
    }

    /**
     * 反馈请求
     */
    private void feedBack() {
        String opinion = editOpinion.getText().toString();
        if (TextUtils.isEmpty(opinion)) {
            mToast("反馈内容不能为空");
            return;
        }
        // The emoji check runs after the empty check, so empty text always gets the empty-content
        // toast.
        if (MyUtils.containsEmoji(opinion)) {
            ToastUtil.showShortToast("内容不能包含Emoji");
            return;
        }
        showProgress();
        UserAPI.feedBack(opinion, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResultEntity) {
                mToast("提交成功！");
                MyUtils.hideSoftInput(OpinionFeedbackActivity.this);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideProgress here matches the showProgress call made just before the request.
                hideProgress();
            }
        });
    }


    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        feedBack();
    }
}
