/*
 * Customer service screen. initData makes the checkbox show or hide the FAQ list, then starts two
 * independent requests: one fills the expandable list with answers, and one fetches the hotline
 * number that a tap on the phone row dials. The number is shared through phoneNumber between the
 * phone callback and the click handler, so a tap before that request succeeds passes null.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.answer.AnswerResponse;
import com.evvaren.frulttree.bean.user.ConfigResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.ExpandableListAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.CustomExpandableListView;
import com.evvaren.frulttree.widget.MyItemTextView;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.cb_usual_question) CheckBox cbUsualQuestion;
    @BindView(R.id.expandable_list) CustomExpandableListView expandable;
    @BindView(R.id.tv_service_phone) MyItemTextView tvServicePhone;

    ExpandableListAdapter expandableListAdapter;
    String phoneNumber;
    @Override
    public void initView() {
        setCenterTitle("客服中心");
    }

    @Override
    public void initData() {
        // Checked shows the list and unchecked sets it GONE, so the FAQ section takes no space
        // when hidden.
        cbUsualQuestion.setOnCheckedChangeListener((compoundButton, b) ->
            expandable.setVisibility(b ? View.VISIBLE : View.GONE)
        );
        getAnswer();
        getPhone();
    }

    @OnClick({R.id.tv_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_phone:
                MyUtils.callDial(this, phoneNumber);
                break;
        }
    }

    /**
     * 常见问题
     */
    private void getAnswer() {
        UserAPI.getAnswer(new BaseUICallBack<AnswerResponse>(AnswerResponse.class) {
            @Override public void success(AnswerResponse response) {
                // A null or empty list leaves the list without an adapter, so nothing shows even
                // when the checkbox is checked.
                if (response.getData() == null || response.getData().size() == 0) return;

                expandableListAdapter = new ExpandableListAdapter(response.getData());
                expandable.setAdapter(expandableListAdapter);
                expandable.setGroupIndicator(null);     // 去掉箭头图标
                // isGroupExpanded is read before the list toggles the group, so expand holds the
                // state before the tap. Returning false lets the list still do its own expand or
                // collapse.
                expandable.setOnGroupClickListener((expandableListView, view, i, l) -> {
                    boolean expand = expandableListView.isGroupExpanded(i);
                    expandableListAdapter.setIndicatorState(i, expand);// 折叠和伸缩
                    return false;
                });
            }
        });
    }

    /**
     * 客服热线
     */
    private void getPhone() {
        UserAPI.getServivePhone(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override public void success(ConfigResponse response) {
                // Without data, the row keeps its old text and phoneNumber is not changed.
                if (response.getData() == null) return;
                phoneNumber = response.getData().getValue();
                tvServicePhone.setMsg(phoneNumber);
            }
        });
    }

    @Override
    protected int getLayout() { return R.layout.activity_customer_service; }
}
