/*
 * Paged list of the user's own trees, with pull-to-refresh and load-more. The field current is the
 * page number shared by every request: a refresh resets it to 1, load-more increments it, and
 * getOrderTree sends it to TreeAPI.getMyTreePrint. Page 1 replaces the adapter data, and later
 * pages append to it. A failed load-more rolls the page number back.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.tree.OrderTreeResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.FrultTreeOrderAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FrultTreeOrderActivity extends BaseActivity {
	@BindView(R.id.lv_frulttree)
	RecyclerView lvFrulttree;
	@BindView(R.id.smart_frulttree)
	SmartRefreshLayout smartFrulttree;
	FrultTreeOrderAdapter adapter;
	/**
	 * One-based page index; it is also read inside the response callback, so it must describe the
	 * page that was requested.
	 */
	private int current = 1;

	@Override
	public void initView() {
		setCenterTitle("我的果树");
		RefreshUtils.initList(this, lvFrulttree, 10, R.color.bg_grey);
		MyUtils.pull(smartFrulttree, this);
		smartFrulttree.setOnRefreshLoadMoreListener(this);
		adapter = new FrultTreeOrderAdapter();
		lvFrulttree.setAdapter(adapter);
	}

	@Override
	public void initData() {
		current = 1;
		getOrderTree();

	}

	@Override
	protected int getLayout() {
		return R.layout.activity_order_frulttree;
	}

	private void getOrderTree() {
		showProgress();
		// Captures the requested page so a failure can tell whether current still refers to it.
		final int page = current;
		TreeAPI.getMyTreePrint(current, new BaseUICallBack<OrderTreeResponse>(OrderTreeResponse.class) {
			@Override
			public void success(OrderTreeResponse response) {
				if (response.getData() == null) {
					return;
				}
				if (current == 1) {
					adapter.setNewData(response.getData().getRecords());
				} else {
					// Assumes 15 records per page. With current = 3 and total = 30, (3 - 1) * 15 =
					// 30 >= 30, so no-more-data is set and this page's records are not added.
					if ((current - 1) * 15 >= response.getData().getTotal()) {
						smartFrulttree.setNoMoreData(true);
						return;
					}
					adapter.addData(response.getData().getRecords());
				}
			}

			@Override
			public void onRequestFail(Object data) {
				super.onRequestFail(data);
				// Rolls back only a load-more page that is still current; page 1 is never
				// decremented, and neither is a page that a later refresh or load-more has already
				// replaced.
				if (page > 1 && current == page) {
					current--;
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				hideProgress();
				// Both spinners are ended, because the same request serves refresh and load-more,
				// and only one of them is active.
				smartFrulttree.finishRefresh();
				smartFrulttree.finishLoadMore();
			}
		});
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		super.onRefresh(refreshLayout);
		current = 1;
		getOrderTree();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		super.onLoadMore(refreshLayout);
		// Incremented before the request, and rolled back if it fails.
		current++;
		getOrderTree();
	}
}
