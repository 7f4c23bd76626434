/*
 * Lets the user search goods by name and keeps a local history of searched keywords. initData
 * wires up the history list, the result list and the refresh layout. A search can start from the
 * search button, a history row, pull-to-refresh or load-more, and each of these goes through
 * search(), which reads the text box and asks TreeAPI for the page held in current. The search
 * button also saves the keyword to the database through onViewClicked. The histories list is
 * shared between the database queries and HistoryAdapter.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.App;
import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.db.SearchHistoryModel;
import com.cq.hifrult.bean.tree.GoodsResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.HistoryAdapter;
import com.cq.hifrult.ui.adapter.HomeAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.widget.ShowAllListView;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.lv_tag)
    ShowAllListView lvTag;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_search)
    RecyclerView lvSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.smart_search)
    SmartRefreshLayout smartSearch;
    private HomeAdapter adapter;
    /**
     * Backing list for HistoryAdapter, which is built with this object; getSearchHistoryByWhere
     * clears and refills it in place rather than reassigning it.
     */
    private List<SearchHistoryModel> histories = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; each new search resets it to 1 and
     * load-more increments it, so two load-mores after a search request page 3.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {
        RefreshUtils.initList(this, lvSearch, 0, R.color.white);
        // The history adapter must exist before getSearchHistoryByWhere runs, because that method
        // notifies it.
        historyAdapter = new HistoryAdapter(histories, this);
        lvTag.setAdapter(historyAdapter);
        getSearchHistoryByWhere();
        MyUtils.pull(smartSearch, this);
        smartSearch.setOnRefreshLoadMoreListener(this);
        adapter = new HomeAdapter();
        lvSearch.setAdapter(adapter);
        // Tapping a history row puts its keyword in the box with the cursor at the end and runs a
        // fresh search from page 1; this path does not add the keyword to history again.
        lvTag.setOnItemClickListener((adapterView, view, i, l) -> {
            etContent.setText(histories.get(i).getKeyword());
            etContent.setSelection(histories.get(i).getKeyword().length());
            current = 1;
            search();

        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the history list and its header, and any text shows them; a
                // successful search hides them again in success.
                if (TextUtils.isEmpty(editable)) {
                    lvTag.setVisibility(View.GONE);
                    llHistory.setVisibility(View.GONE);
                } else {
                    lvTag.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    @OnClick({R.id.iv_search_back, R.id.btn_search})
    public void onClick(View v) {
        // The search button reaches both this method and onViewClicked; this one runs the query
        // and the other saves the history.
        switch (v.getId()) {
            case R.id.iv_search_back:
                MyUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.btn_search:
                current = 1;
                search();
                break;
        }
    }

    HistoryAdapter historyAdapter;
    String keyword;

    /**
     * 查询历史记录
     */
    private void getSearchHistoryByWhere() {
        // Reloads every stored history row, replacing whatever the list held before.
        histories.clear();
        List<SearchHistoryModel> findList = App.sDb.query(new QueryBuilder(SearchHistoryModel.class));
        histories.addAll(findList);
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * 添加历史记录
     */
    private void addSearchHistory(String content) {
        // The keyword's hashCode is the first constructor value, so the same keyword always
        // produces the same value; the adapter is updated only when insert under the Abort
        // conflict rule does not report -1.
        SearchHistoryModel model = new SearchHistoryModel(content.hashCode(), content);
        long status = App.sDb.insert(model, ConflictAlgorithm.Abort);
        if (status != -1) {
            historyAdapter.add(model);
        }
    }

    private void clearSearchHistory() {
        long status = App.sDb.deleteAll(SearchHistoryModel.class);
        // deleteAll returns the number of removed rows; the adapter is emptied only when at least
        // one row was deleted.
        if (status > 0) {
            historyAdapter.clean();
        }
    }

    /**
     * The search button reaches this after onClick has already started the request; an empty box
     * saves nothing to history.
     */
    @OnClick({R.id.btn_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    return;
                }
                addSearchHistory(etContent.getText().toString());
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_clear_history:
                clearSearchHistory();
                break;
        }
    }

    private void search() {
        String text = etContent.getText().toString();
        // Empty text shows a toast and sends no request, so refresh or load-more with an empty box
        // never reaches onFinish and the refresh header is finished here instead.
        if (TextUtils.isEmpty(text)) {
            mToast("请输入商品名称");
            smartSearch.finishRefresh();
            smartSearch.finishLoadMore();
            return;
        }
        showProgress();
        // Page size is 15; page 1 replaces the adapter list and a later page appends to it.
        TreeAPI.findShopByTypeId(text, 1, 0, current, 15, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(GoodsResponse response) {
                // A null data field leaves the current results and the history views as they were.
                if (response.getData() == null) {
                    return;
                }
                lvTag.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                if (current == 1) {
                    adapter.replaceData(response.getData());
                } else {
                    adapter.addData(response.getData());
                }
            }

            @Override
            public void onFinish() {
                // Finishes both the refresh header and the load-more footer, since either one may
                // have triggered this request.
                super.onFinish();
                hideProgress();
                smartSearch.finishRefresh();
                smartSearch.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh restarts at page 1 with whatever text is currently in the box.
        current = 1;
        search();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more asks for the next page of the same text, for example page 2 after the first
        // search.
        current += 1;
        search();
    }
}
