/*
 * Customer service screen that loads frequently asked questions into an expandable list, and shows
 * or hides that list with a checkbox. Both network requests start in initData, after the views are
 * bound. The answer callback builds the adapter and wires group clicks so the adapter's own expand
 * indicator follows each group's state. Tapping the phone row opens a confirm dialog whose right
 * button starts a dial.
 */
package com.cq.hifrult.ui.activity.my;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.answer.AnswerResponse;
import com.cq.hifrult.bean.user.ConfigResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.ExpandableListAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ConfirmDialog;
import com.cq.hifrult.widget.CustomExpandableListView;
import com.cq.hifrult.widget.MyItemTextView;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends BaseActivity {


    @BindView(R.id.tv_service_phone)
    MyItemTextView tvServicePhone;
    @BindView(R.id.expandable_list)
    CustomExpandableListView expandable;
    @BindView(R.id.cb_usual_question)
    CheckBox cbUsualQuestion;

    ExpandableListAdapter expandableListAdapter;

    String phoneNumber;

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        setCenterTitle("客服中心");
    }

    @Override
    public void initData() {
        // The checkbox only changes the list's visibility, so the list keeps its loaded content
        // while hidden.
        cbUsualQuestion.setOnCheckedChangeListener((buttonView, isChecked) -> expandable.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        getAnswer();
        getPhone();
    }

    @OnClick({R.id.tv_service_phone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_service_phone) {

            ConfirmDialog.showAlert(this, "客服热线",
                    "12300000000", "拨打", new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            MyUtils.callDial(CustomerServiceActivity.this, "12300000000");
                        }
                    });

        }
    }

    /**
     * 查询常见问题
     */
    private void getAnswer() {

        UserAPI.getAnswer(new BaseUICallBack<AnswerResponse>(AnswerResponse.class) {
            @Override
            public void success(AnswerResponse response) {

                // With no questions, no adapter is set and the group click listener is never
                // attached, so the list stays empty.
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }

                expandableListAdapter = new ExpandableListAdapter(response.getData());
                expandable.setAdapter(expandableListAdapter);
                // Removing the built-in group indicator leaves the adapter's own indicator as the
                // only one drawn.
                expandable.setGroupIndicator(null);

                expandable.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                    // This is read before the click is handled, so it is the state before the
                    // toggle: an expanded group reports true while it is being collapsed.
                    boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                    expandableListAdapter.setIndicatorState(groupPosition, groupExpanded);
                    // Returning false lets the list do its default expand or collapse after the
                    // adapter is updated.
                    return false;
                });
            }
        });
    }

    /**
     * 获取客服电话
     */
    private void getPhone(){
        UserAPI.getServivePhone(new BaseUICallBack<ConfigResponse>(ConfigResponse.class) {
            @Override
            public void success(ConfigResponse response) {
                if (response.getData() == null) {
                    return;
                }
            }
        });
    }


}
