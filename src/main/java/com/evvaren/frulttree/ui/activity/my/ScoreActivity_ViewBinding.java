/*
 * Connects ScoreActivity's annotated fields and its click handler to views in the inflated layout,
 * and undoes that link on unbind. The constructor looks up each id in source, casts the view to
 * the field's type and stores it on target. The detail text view also gets a debouncing click
 * listener, which forwards to onViewClicked. unbind clears the four fields and that listener, then
 * drops target, so a second call throws.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreActivity_ViewBinding<T extends ScoreActivity> implements Unbinder {
	protected T target;

	private View tvScoreDetailView;

	@UiThread
	public ScoreActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method in the error raised when the layout
		// lacks this id.
		view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
		target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
		// Kept so that unbind can later remove the click listener.
		tvScoreDetailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
		target.lvExchange = Utils.findRequiredViewAsType(source, R.id.lv_exchange, "field 'lvExchange'", RecyclerView.class);
		target.smartExcharge = Utils.findRequiredViewAsType(source, R.id.smart_excharge, "field 'smartExcharge'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvScoreDetail = null;
		target.tvScore = null;
		target.lvExchange = null;
		target.smartExcharge = null;

		tvScoreDetailView.setOnClickListener(null);
		tvScoreDetailView = null;

		this.target = null;
	}
}
