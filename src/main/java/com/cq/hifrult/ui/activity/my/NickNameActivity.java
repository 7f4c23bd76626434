/*
 * Edits the nickname. The screen opens pre-filled with the intent's string extra and the cursor at
 * the end. Saving a non-empty name posts it on RxBus as a NickNameBus event, hides the keyboard
 * and closes the screen.
 */
package com.cq.hifrult.ui.activity.my;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bus.NickNameBus;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    public void initView() {
        setCenterTitle("昵称");
        setRightColor(R.color.green);
        // Reads the extra stored under the empty-string key.
        String text = getIntent().getStringExtra("");
        etNickname.setText(text);
        etNickname.setSelection(text.length());
        showRightText("保存", view -> {
            // An empty name is ignored: nothing is posted and the screen stays open.
            if (TextUtils.isEmpty(etNickname.getText().toString())) return;
            RxBus.getDefault().post(new NickNameBus(etNickname.getText().toString()));
            MyUtils.hideSoftInput(this);
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nickname;
    }
}
