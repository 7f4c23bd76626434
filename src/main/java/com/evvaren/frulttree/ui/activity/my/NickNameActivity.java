/*
 * Edits a nickname, then sends the saved text to RxBus subscribers as a NickNameBus event, hides
 * the keyboard and closes.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bus.NickNameBus;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected int getLayout() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initView() {
        setCenterTitle("昵称");
        setRightColor(R.color.green);
        String s = getIntent().getStringExtra("");
        etNickname.setText(s);
        // Putting the cursor after the last character lets the user keep typing at the end of the
        // prefilled name.
        etNickname.setSelection(etNickname.getText().length());
        showRightText("保存", v -> {
            // An empty field makes Save do nothing: the screen stays open and no event is posted.
            if (TextUtils.isEmpty(etNickname.getText().toString())) return;
            RxBus.getDefault().post(new NickNameBus(etNickname.getText().toString()));
            MyUtils.hideSoftInput(this);
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
