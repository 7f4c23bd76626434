/*
 * Searches goods by keyword, shows paged results in a two-column grid, and keeps a search history
 * in the App.sDb LiteOrm table for SearchHistoryModel. A search can start from the search button,
 * a history entry, pull-to-refresh or load-more. Each one goes through search(), which reads the
 * current text in the box and the shared page number current. onViewClicked saves a non-blank
 * keyword to history or clears all history. The history list and its header show while the box has
 * text, and hide when it is empty or when results arrive.
 */
package com.evvaren.frulttree.ui.activity.home;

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

import com.evvaren.frulttree.App;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.db.SearchHistoryModel;
import com.evvaren.frulttree.bean.tree.GoodsResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.HistoryAdapter;
import com.evvaren.frulttree.ui.adapter.HomesAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ShowAllListView;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_tag)
    ShowAllListView lvTag;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @BindView(R.id.smart_search)
    SmartRefreshLayout smartSearch;
    @BindView(R.id.lv_search)
    RecyclerView lvSearch;
    /**
     * Passed to HistoryAdapter and refilled in place by getSearchHistoryByWhere; item clicks index
     * into it by position.
     */
    private List<SearchHistoryModel> histories = new ArrayList<>();
    HistoryAdapter historyAdapter;
    String keyword;
    private HomesAdapter adapter;
    /**
     * The page number is 1-based. A refresh or a new search resets it, and load-more increases it
     * by one.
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
        // Two columns for the result grid.
        RefreshUtils.initGrid(getActivity(), lvSearch, 2);
        historyAdapter = new HistoryAdapter(histories, this);
        lvTag.setAdapter(historyAdapter);
        getSearchHistoryByWhere();
        MyUtils.pull(smartSearch, this);
        // onRefresh and onLoadMore below receive the pull gestures.
        smartSearch.setOnRefreshLoadMoreListener(this);

        adapter = new HomesAdapter();
        lvSearch.setAdapter(adapter);

        // Picking a history entry fills the box, puts the cursor at the end and starts a new
        // search from page 1.
        lvTag.setOnItemClickListener((parent, view, position, id) -> {
            etContent.setText(histories.get(position).getKeyword());
            etContent.setSelection(histories.get(position).getKeyword().length());
            current = 1;
            search();
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the history list and its header, and any text shows them
                // again; search()'s success hides them once results come in.
                if (TextUtils.isEmpty(s)) {
                    lvTag.setVisibility(View.GONE);
                    llHistory.setVisibility(View.GONE);
                } else {
                    lvTag.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.btn_search, R.id.iv_search_back})
    @Override
    public void onClick(View v) {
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

    //查询所有历史记录
    private void getSearchHistoryByWhere() {
        histories.clear();
        // Loads every history row with no filter and in the database's order, replacing the list's
        // contents.
        histories.addAll(App.sDb.query(new QueryBuilder<>(SearchHistoryModel.class)));
        historyAdapter.notifyDataSetChanged();
    }

    //添加历史纪录
    private void addSearchHistory(String keyword) {
        // The keyword's hashCode is the first constructor argument, so equal keywords give equal
        // values. With ConflictAlgorithm.Abort a conflicting insert is rejected and returns -1,
        // and only a successful insert is added to the adapter.
        SearchHistoryModel searchHistoryModel = new SearchHistoryModel(keyword.hashCode(), keyword);
        long resultId = App.sDb.insert(searchHistoryModel, ConflictAlgorithm.Abort);
        if (resultId != -1) {
            historyAdapter.add(searchHistoryModel);
        }
    }

    //清空历史记录
    private void clearSearchHistory() {
        // deleteAll returns how many rows it removed; the adapter is emptied only when that is
        // above zero.
        int count = App.sDb.deleteAll(SearchHistoryModel.class);
        if (count > 0) {
            historyAdapter.clean();
        }
    }

    @OnClick({R.id.btn_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Blank input is not saved to history.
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
        // Reads the box each time, so refresh and load-more use whatever text is there now, not
        // the text of the first search.
        String keyword = etContent.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            mToast("请输入商品名称");
            // No request is sent, so onFinish will not run; the refresh and load-more animations
            // are ended here instead.
            smartSearch.finishRefresh();
            smartSearch.finishLoadMore();
            return;
        }
        showProgress();
        // Each page holds 15 items; page 1 replaces the list and a later page appends to it.
        TreeAPI.findShopByTypeId(keyword, 1, 0, current, 15, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(GoodsResponse response) {
                // A null data list leaves the shown results as they are.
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
                super.onFinish();
                hideProgress();
                // Ends both animations after every request, whichever gesture started it.
                smartSearch.finishRefresh();
                smartSearch.finishLoadMore();
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        search();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page count goes up before the request and is rolled back if the request fails.
        current++;
        search();
    }
}
