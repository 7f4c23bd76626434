/*
 * Collects feedback text with a live count against a 200-character limit. A TextWatcher cuts any
 * text beyond 200 characters and updates the counter. The submit button calls feedBack, which
 * rejects empty text and text containing emoji before sending it through UserAPI.feedBack. After a
 * successful submit it shows a toast and closes the screen.
 */
package com.cq.hifrult.ui.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.ToastUtil;

public class OpinionFeedbackActivity extends BaseActivity {
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.id_count)
    TextView idCount;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @Override
    public void initView() {
        setCenterTitle("意见反馈");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_opinion_feedback;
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
                // Example: pasting 250 characters shows the toast and sets the first 200; that
                // setText fires afterTextChanged again with 200 characters, and that second pass
                // writes "200/200字".
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.length() > 200) {
                        mToast("最多输入200个字");
                        editOpinion.setText(s.toString().substring(0, 200));
                        // The return skips the counter update here because the nested call
                        // triggered by setText already writes it.
                        return;
                    }
                }
                idCount.setText(s.toString().length() + "/200字");
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        feedBack();
    }

    private void feedBack() {
        String content = editOpinion.getText().toString();
        if (TextUtils.isEmpty(content)) {
            mToast("反馈内容不能为空");
            return;
        }
        // Content with emoji is refused locally, before any request or progress indicator.
        if (MyUtils.containsEmoji(content)){
            ToastUtil.showShortToast("内容不能包含Emoji");
            return;
        }
        showProgress();
        UserAPI.feedBack(content, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                mToast("提交成功！");
                MyUtils.hideSoftInput(OpinionFeedbackActivity.this);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress indicator shown before the request is hidden here, not in success.
                hideProgress();
            }
        });
    }
}
