/*
 * Shows the user's browsing history one page at a time, grouped under date headings, and supports
 * deleting selected entries. getFoot turns each page's response of date-keyed maps into
 * FootResponse groups and either replaces or appends adapter data, depending on current. The title
 * bar's delete icon and done text switch an edit mode that flags every held item as shown. The
 * delete button then gathers the checked ids into one comma-separated string. A successful delete
 * leaves edit mode and reloads the first page.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseListResponse;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.user.FootBean;
import com.cq.hifrult.bean.user.FootResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.FootAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录
 */
public class FootActivity extends BaseActivity {


    @BindView(R.id.lv_foot)
    RecyclerView lvFoot;
    @BindView(R.id.tv_foot_del)
    TextView tvFootDel;
    @BindView(R.id.smart_foot)
    SmartRefreshLayout smartFoot;

    ImageView imgRight;
    TextView tvRight;
    ImageView ivBack;

    /**
     * Page number sent with each request; 1 replaces the list and any larger value appends to it.
     */
    private int current = 1;
    FootAdapter adapter;

    /**
     * Rebuilt from each non-empty response, so edit mode and the delete selection work on the
     * groups of the latest loaded page.
     */
    List<FootResponse> footResponseList;

    @Override
    protected int getLayout() {
        return R.layout.activity_foot;
    }

    @Override
    public void initView() {
        setCenterTitle("我的足迹");
        RefreshUtils.initList(this, lvFoot, 0, R.color.bg_grey);
        MyUtils.pull(getRootView(), this);

        adapter = new FootAdapter();
        lvFoot.setAdapter(adapter);

        current = 1;
        getFoot();
    }

    @Override
    public void initData() {
        // The title bar views are looked up by hand because they are not bound fields.
        imgRight = findViewById(R.id.img_right);
        tvRight = findViewById(R.id.tv_right);
        ivBack = findViewById(R.id.img_back);

        imgRight.setImageResource(R.mipmap.ic_del);
        tvRight.setText("完成");
        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        // Entering edit mode swaps the icon for the done text, reveals the delete button and marks
        // every held item shown before redrawing.
        imgRight.setOnClickListener(view -> {

            imgRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvFootDel.setVisibility(View.VISIBLE);

            if (footResponseList != null) {
                for (FootResponse response : footResponseList) {
                    for (FootBean footBean : response.getList()) {
                        footBean.setShow(true);
                    }
                }
            }

            adapter.notifyDataSetChanged();

        });

        // Leaving edit mode reverses each visibility change and clears the shown flag on the same
        // items.
        tvRight.setOnClickListener(view -> {

            imgRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvFootDel.setVisibility(View.GONE);

            if (footResponseList != null) {
                for (FootResponse response : footResponseList) {
                    for (FootBean footBean : response.getList()) {
                        footBean.setShow(false);
                    }
                }
            }

            adapter.notifyDataSetChanged();
        });

        ivBack.setOnClickListener(view -> finish());

    }

    private void getFoot() {
        UserAPI.getFoot(current, new BaseUICallBack<BaseListResponse>(BaseListResponse.class) {
            @Override
            public void success(BaseListResponse response) {
                // Each element is expected to be a map from a date key to that date's list of
                // entries, for example one map with two keys gives two groups.
                List list = response.getData();

                // An empty page returns without touching the adapter or footResponseList, and a
                // load-more increment of current is not undone.
                if (list == null || list.size() == 0) {
                    return;
                }

                footResponseList = new ArrayList<>();
                for (Object object : list) {
                    Map<String, Object> map = (Map) object;


                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        FootResponse footResponse = new FootResponse();
                        footResponse.setDate(entry.getKey());
                        // The value is a generic parsed structure, so it is serialized back to
                        // JSON and parsed as FootBean to get typed objects.
                        footResponse.setList(JSONObject.parseArray(JSONObject.toJSONString(entry.getValue()), FootBean.class));
                        footResponseList.add(footResponse);
                    }
                }

                // A first-page response replaces the list; later pages add their groups after the
                // existing ones.
                if (current == 1){
                    adapter.setNewData(footResponseList);
                }else {
                    adapter.addData(footResponseList);
                }

            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh restarts paging at the first page.
        current = 1;
        getFoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page is advanced before the request, so getFoot asks for the next page.
        current++;
        getFoot();
    }

    @Override
    @OnClick({R.id.tv_foot_del})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_foot_del) {
            // Each checked id is followed by a comma, so ids 3 and 7 give "3,7,".
            StringBuffer stringBuffer = new StringBuffer();
            if (footResponseList != null) {
                for (FootResponse footResponse : footResponseList) {
                    for (FootBean footBean : footResponse.getList()) {
                        if (footBean.isCheck()) {
                            stringBuffer.append(footBean.getId() + ",");
                        }
                    }
                }
            }

            delFoot(stringBuffer.toString());
        }
    }


    private void delFoot(String str) {

        // The string is empty when nothing is checked or no page has loaded, and then nothing is
        // sent.
        if (TextUtils.isEmpty(str)) {
            mToast("请选择要删除的足迹");
            return;
        }

        // The last character is dropped to remove the trailing comma, turning "3,7," into "3,7".
        UserAPI.delFoot(str.substring(0, str.length() - 1), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // After deletion the screen leaves edit mode and reloads from the first page, so
                // removed entries disappear.
                imgRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvFootDel.setVisibility(View.GONE);
                current = 1;
                getFoot();
            }
        });

    }
}
